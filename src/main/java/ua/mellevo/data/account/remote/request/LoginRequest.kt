/*
 * Serializable body carrying only the phone, under the JSON key phone.
 */
package ua.mellevo.data.account.remote.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    @SerialName("phone")
    val phone: String,
)
