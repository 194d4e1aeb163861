/*
 * Two-valued connectivity status; data objects give equality and readable logging.
 */
package ua.mellevo.feature.transactions.history.connectivity

sealed class ConnectivityState {
    data object Connected: ConnectivityState()
    data object Disconnected: ConnectivityState()
}
