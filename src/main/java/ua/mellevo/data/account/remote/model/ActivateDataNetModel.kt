/*
 * Decodes an activation response in which the JSON key auth_token maps to authToken; both the
 * token and the user may be null.
 */
package ua.mellevo.data.account.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActivateDataNetModel(
    @SerialName("auth_token")
    val authToken: String?,
    val user: UserNetModel?
)
