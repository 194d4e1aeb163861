/*
 * Declares the two suspend fetches that implementers of this NetSource must provide: banners come
 * back wrapped in a RootHeadNetModel, and promotions as a single PromotionBannersDataNetModel.
 */
package ua.mellevo.data.promotionbanners.remote.source

import ua.mellevo.common.datasource.remote.NetSource
import ua.mellevo.common.pagination.network.RootHeadNetModel
import ua.mellevo.data.promotionbanners.remote.model.BannerNetModel
import ua.mellevo.data.promotionbanners.remote.model.PromotionBannersDataNetModel

interface PromotionBannersRemoteDataSource : NetSource {
  suspend fun fetchBanners(): RootHeadNetModel<BannerNetModel>
  suspend fun fetchPromotions(): PromotionBannersDataNetModel
}
