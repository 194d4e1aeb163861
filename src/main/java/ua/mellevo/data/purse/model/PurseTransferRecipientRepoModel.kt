/*
 * Recipient name and phone, both nullable, nested inside a transfer result.
 */
package ua.mellevo.data.purse.model

data class PurseTransferRecipientRepoModel(val name: String?, val phone: String?)
