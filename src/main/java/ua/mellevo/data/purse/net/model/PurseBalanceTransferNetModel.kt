/*
 * Maps a purse balance transfer JSON object. Its fields are nullable but have no defaults, so with
 * default Json settings a missing key fails to decode while an explicit null decodes.
 */
package ua.mellevo.data.purse.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PurseBalanceTransferNetModel(
    @SerialName(value = "purseId")
    val purseId: Long?,
    @SerialName(value = "name")
    val name: String?,
    @SerialName(value = "imageURL")
    val imageURL: String?,
    @SerialName(value = "quantity")
    val quantity: Double?,
)
