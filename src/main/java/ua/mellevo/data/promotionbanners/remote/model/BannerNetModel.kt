/*
 * Serializable network shape of a single banner, where every field may be null.
 */
package ua.mellevo.data.promotionbanners.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class BannerNetModel(
    val id: Long?,
    val image: String?,
    val units: String?,
    val value: Long?,
    val total: Long?,
    val color: String?,
)
