/*
 * Declares the contract for fetching the information payload from the network.
 */
package ua.mellevo.data.information.remote.source

import ua.mellevo.common.datasource.remote.NetSource
import ua.mellevo.data.information.remote.model.InformationNetModel

interface InformationRemoteDataSource : NetSource {
    suspend fun fetchInfo(): InformationNetModel
}
