/*
 * Describes one promotion banner decoded from JSON by kotlinx.serialization, with every field
 * nullable and the snake_case keys mapped to camelCase properties.
 */
package ua.mellevo.data.promotionbanners.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No parameter has a default, so with a default Json setup each key must be present in the
 * payload, though its value may be null.
 */
@Serializable
data class PromotionBannerNetModel(
    val id: Long?,
    val file: String?,
    val only: Int?,
    val operator: Int?,
    val image: String?,
    val deeplink: String?,
    val name: String?,
    val description: String?,
    @SerialName("start_show_date") val startShowDate: String?,
    @SerialName("end_show_date") val endShowDate: String?,
    val show: Boolean?,
    @SerialName("is_push_enabled") val isPushEnabled: Boolean?,
    @SerialName("created_date") val createdDate: String?,
    val ordering: Int?,
    @SerialName("segment_1") val segment1: Int?,
    @SerialName("segment_2") val segment2: Int?,
    @SerialName("segment_3") val segment3: Int?,
)
