/*
 * Describes a purse discount read from JSON; purseName is keyed by its own property name, and the
 * conditions list may hold null entries.
 */
package ua.mellevo.data.purse.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiscountNetModel(
    val purseName: String?,
    @SerialName("purse_id") val purseId: Long?,
    @SerialName("discount_type") val discountType: String?,
    val conditions: List<ConditionNetModel?>?,
)
