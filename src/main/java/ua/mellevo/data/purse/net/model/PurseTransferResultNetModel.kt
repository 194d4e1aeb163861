/*
 * Decoded JSON result of a purse transfer; every field may be null, and the recipient is read from
 * the JSON key named in its SerialName.
 */
package ua.mellevo.data.purse.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PurseTransferResultNetModel(
    val id: Long?,
    val fuelName: String?,
    val quantity: Double?,
    @SerialName("recepient")
    val recipient: PurseTransferRecipientNetModel?
)
