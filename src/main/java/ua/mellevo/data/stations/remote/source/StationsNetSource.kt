/*
 * Declares the suspend network calls for stations, services and the nearest station to given
 * coordinates; every result is nullable, so callers must handle a null response.
 */
package ua.mellevo.data.stations.remote.source

import ua.mellevo.common.pagination.network.RootHeadNetModel
import ua.mellevo.data.stations.remote.model.ServiceNetModel
import ua.mellevo.data.stations.remote.model.StationNetModel

interface StationsNetSource {

    suspend fun stations(
        limit: Int,
        service: LongArray,
    ): RootHeadNetModel<StationNetModel>?

    suspend fun services(
        limit: Int,
    ): RootHeadNetModel<ServiceNetModel>?

    suspend fun nearestStation(
        latitude: Double,
        longitude: Double,
    ): List<StationNetModel>?
}
