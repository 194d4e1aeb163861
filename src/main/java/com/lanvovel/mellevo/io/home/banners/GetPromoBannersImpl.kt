/*
 * Maps the promotion list from the remote source into Banner.Promo values in server order. A
 * missing name becomes an empty title. A missing id or image throws IllegalArgumentException, and
 * since nothing here catches it, the whole call fails.
 */
package com.lanvovel.mellevo.io.home.banners

import com.lanvovel.mellevo.ui.home.banners.model.Banner
import kotlinx.coroutines.coroutineScope
import ua.mellevo.data.promotionbanners.remote.source.PromotionBannersRemoteDataSource

internal class GetPromoBannersImpl constructor(
    private val promotionBannersRemoteDataSource: PromotionBannersRemoteDataSource,
) : GetPromoBanners {
    override suspend fun invoke(): List<Banner.Promo> = coroutineScope {
        val serverValue = promotionBannersRemoteDataSource.fetchPromotions()

      serverValue.results.map {
        Banner.Promo(
          promoId = it.id ?: throw IllegalArgumentException("Required value was null."),
          title = it.name ?: "",
          imageUrl = it.image ?: throw IllegalArgumentException("Required value was null."),
        )
      }
    }
}
