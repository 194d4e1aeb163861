/*
 * Serializable purse transfer record; every field is nullable, so JSON nulls decode without error.
 */
package ua.mellevo.data.purse.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The recipient property maps to the JSON key spelled "recepient", both when decoding and when
 * encoding.
 */
@Serializable
data class PurseTransferDataNetModel(
    val id: Long?,
    val fuelName: String?,
    @SerialName("recepient") val recipient: PurseTransferRecipientNetModel?,
    val quantity: Double?
)
