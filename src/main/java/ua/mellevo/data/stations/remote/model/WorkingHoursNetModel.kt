/*
 * Serializable working-hours span keeping from and to as nullable strings that are not parsed
 * here.
 */
package ua.mellevo.data.stations.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class WorkingHoursNetModel(
    val from: String?,
    val to: String?
)
