/*
 * Returns true only for Disconnected; Connected yields false.
 */
package ua.mellevo.feature.transactions.history.connectivity

fun ConnectivityState.isDisconnected(): Boolean {
    return this == ConnectivityState.Disconnected
}
