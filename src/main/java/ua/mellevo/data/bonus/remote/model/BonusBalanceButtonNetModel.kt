/*
 * Carries a bonus balance button decoded from JSON; each of its four text fields may be null.
 */
package ua.mellevo.data.bonus.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class BonusBalanceButtonNetModel(
    val to: String?,
    val title: String?,
    val subtitle: String?,
    val icon: String?
)
