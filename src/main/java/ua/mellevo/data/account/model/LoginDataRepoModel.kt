/*
 * Repository-side login data: phone is always set, synced may be null.
 */
package ua.mellevo.data.account.model

data class LoginDataRepoModel(
    val phone: String,
    val synced: String?
)
