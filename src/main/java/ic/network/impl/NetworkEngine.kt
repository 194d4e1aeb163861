/*
 * Describes platform networking: an HTTP client, the current network type (nullable), and a
 * subscription to availability changes that a Task can cancel.
 */
package ic.network.impl

import ic.design.task.Task
import ic.network.avail.NetworkAvailabilityCallback
import ic.network.avail.NetworkType
import ic.network.http.impl.HttpClient

interface NetworkEngine {

    fun getHttpClient(): HttpClient

    fun getNetworkType(): NetworkType?

    fun listenNetworkAvailability(
        toCallAtOnce: Boolean,
        callback: NetworkAvailabilityCallback
    ): Task
}
