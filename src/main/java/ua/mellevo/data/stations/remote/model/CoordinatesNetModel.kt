/*
 * Serializable pair of nullable lng and lat values, each null when its field is absent.
 */
package ua.mellevo.data.stations.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class CoordinatesNetModel(
    val lng: Double? = null,
    val lat: Double? = null,
)
