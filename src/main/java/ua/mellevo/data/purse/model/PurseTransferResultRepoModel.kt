/*
 * Transfer outcome whose fields, including the nested recipient, may all be null.
 */
package ua.mellevo.data.purse.model

data class PurseTransferResultRepoModel(
    val id: Long?,
    val fuelName: String?,
    val quantity: Double?,
    val recipient: PurseTransferRecipientRepoModel?
)
