/*
 * Serializable request body carrying only a phone number, encoded through kotlinx.serialization.
 */
package ua.mellevo.data.account.remote.request

import kotlinx.serialization.Serializable

@Serializable
internal data class UserRegisterRequest(
    val phone: String
)
