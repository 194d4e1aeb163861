/*
 * Serializable model of a user account record exchanged as JSON. Every property is nullable, so a
 * JSON null in any field decodes without error.
 */
package ua.mellevo.data.account.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties marked with SerialName read and write snake_case JSON keys, and the rest use the
 * property name itself as the key.
 */
@Serializable
data class UserNetModel(
    val id: Long?,
    val phone: String?,
    @SerialName("first_name") val firstName: String?,
    @SerialName("last_name") val lastName: String?,
    val birthday: String?,
    val address: String?,
    val gender: Int?,
    val email: String?,
    val synced: Boolean?,
    @SerialName("holder_id") val holderId: String?,
    @SerialName("level_card_number") val levelCardNumber: String?,
    @SerialName("level_card_display") val levelCardDisplay: String?,
    @SerialName("send_receipt") val sendReceipt: Boolean?,
    @SerialName("ad_id") val adId: String?,
)
