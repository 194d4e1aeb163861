/*
 * Turns ConnectivityManager callbacks into a Flow of Connected or Disconnected, bound as a Koin
 * singleton. Each collector registers its own callback for Wi-Fi or cellular networks and keeps
 * the set of those that currently have usable internet. The flow emits Connected while that set is
 * non-empty. A status read from the active network is emitted first, and repeated values are
 * dropped. The callback is unregistered when collection ends.
 */
package ua.mellevo.common.network.connectivity.impl

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.koin.core.annotation.Single
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.network.connectivity.NetworkConnectivityService
import ua.mellevo.common.network.connectivity.model.NetworkStatus

@Single(binds = [NetworkConnectivityService::class])
internal class NetworkConnectivityServiceImpl(
    context: Context
) : NetworkConnectivityService {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override val networkStatus: Flow<NetworkStatus> = callbackFlow {
        // Networks of this collector that currently provide internet.
        val connectedNetworks = mutableSetOf<Network>()
        // This recomputes the combined status after each change. For example, if Wi-Fi is lost
        // while cellular is still in the set, the status stays Connected. Removing a network that
        // is not in the set changes nothing.
        fun update(network: Network, hasInternet: Boolean) {
            if (hasInternet) {
                connectedNetworks.add(network)
            } else {
                connectedNetworks.remove(network)
            }
            // trySend never suspends inside the callback, and its result is ignored, so a value is
            // dropped if the channel is full or closed.
            trySend(
                if (connectedNetworks.isNotEmpty()) {
                    NetworkStatus.Connected
                } else {
                    NetworkStatus.Disconnected
                }
            )
        }
        val connectivityCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Capabilities are looked up here. If they are null, the network counts as having
                // no internet.
                update(network, network.hasInternetConnection())
            }

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                update(network, networkCapabilities.hasInternetConnection())
            }

            override fun onUnavailable() {
                trySend(NetworkStatus.Disconnected)
            }

            // Losing one network reports Disconnected only if no other matching network still
            // provides internet.
            override fun onLost(network: Network) {
                logDebug { "network: $network" }
                update(network, hasInternet = false)
            }
        }

        // Transport types combine as alternatives, so only Wi-Fi or cellular networks with the
        // INTERNET capability are reported.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        connectivityManager.registerNetworkCallback(request, connectivityCallback)

        // Suspends until the collector cancels, then unregisters the callback so it does not
        // outlive the collection.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(connectivityCallback)
        }
    }
        .onEach { networkStatus ->
            logDebug { "networkStatus: $networkStatus" }
        }
        .onStart {
            // A missing active network, or one that fails the capability check, starts as
            // Disconnected. Because this value is emitted after onEach, it needs its own log line.
            val initialStatus = connectivityManager.activeNetwork
                ?.let { if (it.hasInternetConnection()) NetworkStatus.Connected else NetworkStatus.Disconnected }
                ?: NetworkStatus.Disconnected

            logDebug { "initialStatus: $initialStatus" }

            emit(initialStatus)
        }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)

    private fun Network.hasInternetConnection(): Boolean {
        val capabilities = connectivityManager.getNetworkCapabilities(this)
        // If ConnectivityManager returns no capabilities, the network counts as having no
        // internet.
        return capabilities?.hasInternetConnection() ?: false
    }

    private fun NetworkCapabilities.hasInternetConnection(): Boolean {
        // VALIDATED and INTERNET are always required. From Android P on, FOREGROUND and
        // NOT_SUSPENDED are also required, so a suspended network counts as without internet.
        return (this.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                && this.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)).let { hasInternet ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                hasInternet && this.hasCapability(NetworkCapabilities.NET_CAPABILITY_FOREGROUND)
                        && this.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED)
            } else {
                hasInternet
            }
        }
    }
}
