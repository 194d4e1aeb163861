/*
 * Network model that kotlinx.serialization decodes into five nullable Boolean flags, one per bonus
 * kind.
 */
package ua.mellevo.data.bonus.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class BonusEnabledNetModel(
    val blago: Boolean?,
    val coffee: Boolean?,
    val fuel: Boolean?,
    val bill: Boolean?,
    val goods: Boolean?,
)
