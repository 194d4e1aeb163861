/*
 * Maps a JSON object's "discounts" array, where both the list and each entry may be null.
 */
package ua.mellevo.data.purse.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiscountsNetModel(
    @SerialName(value = "discounts")
    val discounts: List<DiscountNetModel?>?,
)
