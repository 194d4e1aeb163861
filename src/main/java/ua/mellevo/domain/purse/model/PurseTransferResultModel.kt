/*
 * Describes a transfer outcome; every field, including the nested recipient, may be null.
 */
package ua.mellevo.domain.purse.model

data class PurseTransferResultModel(
    val id: Long?,
    val fuelName: String?,
    val quantity: Double?,
    val recipient: PurseTransferRecipientModel?
)
