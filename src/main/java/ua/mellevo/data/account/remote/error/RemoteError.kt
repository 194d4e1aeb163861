/*
 * Serializable error body with one optional message field.
 */
package ua.mellevo.data.account.remote.error

import kotlinx.serialization.Serializable

@Serializable
data class RemoteError(
    val message: String?
)
