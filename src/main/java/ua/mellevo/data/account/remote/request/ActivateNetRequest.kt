/*
 * Serializable body pairing a phone with a code; both fields are required and non-null.
 */
package ua.mellevo.data.account.remote.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActivateNetRequest(
    @SerialName("phone")
    val phone: String,
    @SerialName("code")
    val code: String,
)
