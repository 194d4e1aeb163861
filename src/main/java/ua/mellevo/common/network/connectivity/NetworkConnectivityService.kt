/*
 * Exposes the network status as a Flow that callers collect to observe changes.
 */
package ua.mellevo.common.network.connectivity

import kotlinx.coroutines.flow.Flow
import ua.mellevo.common.network.connectivity.model.NetworkStatus

interface NetworkConnectivityService {
    val networkStatus: Flow<NetworkStatus>
}
