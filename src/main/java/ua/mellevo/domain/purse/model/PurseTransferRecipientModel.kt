/*
 * Holds a transfer recipient's name and phone, either of which may be null.
 */
package ua.mellevo.domain.purse.model

data class PurseTransferRecipientModel(
    val name: String?,
    val phone: String?
)
