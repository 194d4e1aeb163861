/*
 * Deserializes a JSON object whose "purses" key holds a list, where the list and each entry may be
 * null.
 */
package ua.mellevo.data.purse.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PurseBalancesTransferNetModel(
    @SerialName("purses")
    val purses: List<PurseBalanceTransferNetModel?>?
)
