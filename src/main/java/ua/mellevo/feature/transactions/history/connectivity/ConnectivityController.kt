/*
 * Tracks whether the default network currently offers validated internet and publishes the result
 * as a StateFlow of ConnectivityState. The first value is read synchronously from the active
 * network during construction. Afterwards a default-network callback, registered in init, rewrites
 * the state whenever a network becomes available, changes capabilities or is lost. Call destroy to
 * unregister that callback once the controller is no longer needed.
 */
package ua.mellevo.feature.transactions.history.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ua.mellevo.common.log.logDebug

class ConnectivityController(
    private val context: Context,
) {
    /**
     * Resolved on first use, which happens inside the internalState initializer during
     * construction.
     */
    private val connectivityManager: ConnectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private val internalState: MutableStateFlow<ConnectivityState> = MutableStateFlow(
        if (connectivityManager.activeNetwork?.hasInternetConnection() == true) ConnectivityState.Connected
        else ConnectivityState.Disconnected
    )
    val state: StateFlow<ConnectivityState> = internalState.asStateFlow()

    /**
     * Must stay above the init block: initializers and init run in textual order, so moving it
     * below would register a null callback.
     */
    private val connectivityCallback = ConnectivityCallback()

    init {
        logDebug { "init" }
        connectivityManager.registerDefaultNetworkCallback(connectivityCallback)
    }

    fun destroy() {
        logDebug { "destroy" }
        connectivityManager.unregisterNetworkCallback(connectivityCallback)
    }

    private inner class ConnectivityCallback : NetworkCallback() {
        override fun onAvailable(network: Network) {
            logDebug { "onAvailable network: $network ${connectivityManager.getNetworkCapabilities(network)}" }

            // Each event replaces the value without looking at the previous one; StateFlow ignores
            // equal values, so collectors see only real transitions.
            internalState.update {
                if (network.hasInternetConnection()) ConnectivityState.Connected
                else ConnectivityState.Disconnected
            }
        }

        override fun onCapabilitiesChanged(
            network: Network,
            capabilities: NetworkCapabilities,
        ) {
            logDebug { "onCapabilitiesChanged network: $network $capabilities" }

            internalState.update {
                if (capabilities.hasInternetConnection()) ConnectivityState.Connected
                else ConnectivityState.Disconnected
            }
        }

        override fun onLost(network: Network) {
            logDebug { "onLost network: $network" }

            // Losing the default network always means Disconnected, whatever the previous state
            // was.
            internalState.update {
                ConnectivityState.Disconnected
            }
        }
    }

    private fun Network.hasInternetConnection(): Boolean {
        // If the system returns no capabilities for the network, it counts as having no
        // connection.
        return connectivityManager.getNetworkCapabilities(this)?.hasInternetConnection() ?: false
    }

    private fun NetworkCapabilities.hasInternetConnection(): Boolean {
        // A network with INTERNET but without VALIDATED yields false; on API 28 and later, a
        // suspended or background network also yields false.
        return hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED) &&
                hasCapability(NetworkCapabilities.NET_CAPABILITY_FOREGROUND)
            else true
    }
}
