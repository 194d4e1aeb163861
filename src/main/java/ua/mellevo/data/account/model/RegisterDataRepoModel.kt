/*
 * Repository-side registration data, holding only a non-null phone number.
 */
package ua.mellevo.data.account.model

data class RegisterDataRepoModel(
    val phone: String
)
