/*
 * Serializable network model with nullable absolute, relative and date strings.
 */
package ua.mellevo.data.account.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class AccountDeepLintNetModel(
    val absolute: String?,
    val relative: String?,
    val date: String?
)
