/*
 * Serializable request body with three permission flags, sent under the JSON keys geo, camera and
 * notification.
 */
package ua.mellevo.data.account.remote.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every flag is nullable, so any permission may be left unset.
 */
@Serializable
data class AccountPermissionsRequest(
    @SerialName("geo")
    val geo: Boolean?,
    @SerialName("camera")
    val camera: Boolean?,
    @SerialName("notification")
    val notification: Boolean?
)
