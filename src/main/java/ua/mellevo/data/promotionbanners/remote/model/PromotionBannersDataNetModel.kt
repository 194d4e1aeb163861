/*
 * Serializable paged response with nullable count and page numbers around a required, non-null
 * results list.
 */
package ua.mellevo.data.promotionbanners.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class PromotionBannersDataNetModel(
    val count: Int?,
    val next: Int?,
    val previous: Int?,
    val results: List<PromotionBannerNetModel>,
)
