package ua.mellevo.data.purse.net.model

import kotlinx.serialization.Serializable

/**
 * The person a transfer went to; either field may be null.
 */
@Serializable
data class PurseTransferRecipientNetModel(
    val name: String?,
    val phone: String?,
)
