/*
 * Closed set of three network states, so a when over Connected, Disconnected and Unknown is
 * exhaustive without an else branch.
 */
package ua.mellevo.common.network.connectivity.model

sealed class NetworkStatus {
    data object Connected : NetworkStatus() {
        override fun toString(): String = "Connected"
    }

    data object Disconnected : NetworkStatus() {
        override fun toString(): String = "Disconnected"
    }

    data object Unknown : NetworkStatus() {
        override fun toString(): String = "Unknown"
    }
}
