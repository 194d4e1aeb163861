/*
 * Login payload of nullable phone and synced strings, serialized under their own property names.
 */
package ua.mellevo.data.account.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class LoginDataNetModel(
    val phone: String?,
    val synced: String?
)
