/*
 * Outcome of authentication: the phone used and whether registration happened.
 */
package ua.mellevo.domain.account.model

data class AuthResult(
    val phone: String,
    val isNewUser: Boolean,
)
