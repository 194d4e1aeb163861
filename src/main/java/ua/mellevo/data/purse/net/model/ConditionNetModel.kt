/*
 * Holds one discount condition, decoded by kotlinx.serialization from snake_case JSON keys; each
 * of the three fields accepts a JSON null.
 */
package ua.mellevo.data.purse.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConditionNetModel(
    @SerialName("min_condition") val minCondition: Double?,
    @SerialName("max_condition") val maxCondition: Double?,
    @SerialName("discount_value") val discountValue: Double?,
)
