/*
 * Reports the current connection type from Android's ConnectivityManager and turns connectivity
 * broadcasts into callback calls. listenNetworkAvailability keeps the last type it saw in a
 * variable that the receiver shares. On each broadcast it compares the new type with that variable
 * and reports only real changes. The returned Task unregisters the receiver.
 */
package ic.network.impl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import ic.android.app.thisApp
import ic.design.task.Task
import ic.network.avail.NetworkAvailabilityCallback
import ic.network.avail.NetworkType

object AndroidNetworkEngine : JvmNetworkEngine() {

    override fun getNetworkType(): NetworkType? {

        val connectivityManager = thisApp.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) ?: return null

        // No active network, or no connectivity service, gives null, which callers read as being
        // offline.
        val activeNetworkInfo = (connectivityManager as ConnectivityManager).activeNetworkInfo ?: return null

        // Every type other than Wi-Fi and mobile, such as Ethernet or Bluetooth, is reported as
        // Wired.
        return when (activeNetworkInfo.type) {
            ConnectivityManager.TYPE_WIFI -> NetworkType.WiFi
            ConnectivityManager.TYPE_MOBILE -> NetworkType.Mobile
            else -> NetworkType.Wired
        }
    }

    override fun listenNetworkAvailability(
        toCallAtOnce: Boolean,
        callback: NetworkAvailabilityCallback
    ): Task {

        // The receiver reads and updates this captured variable, so each broadcast is compared
        // with the last reported state.
        var oldNetworkType: NetworkType? = getNetworkType()

        if (toCallAtOnce)
            if (oldNetworkType != null) {
                // The `!!` is needed because a captured var cannot be smart-cast, even right after
                // the null check.
                callback.onConnectionEstablished(oldNetworkType!!)
            }
            else {
                callback.onConnectionLost()
            }

        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {

                val newNetworkType = getNetworkType()

                // Repeated broadcasts with the same type, such as two Wi-Fi broadcasts in a row,
                // produce no callback.
                if (newNetworkType == oldNetworkType) {
                    return
                }

                if (newNetworkType == null) {
                    callback.onConnectionLost()
                }
                else {
                    // A switch between two networks is reported as a loss followed by a new
                    // connection; for example, going from WiFi to Mobile gives onConnectionLost
                    // and then onConnectionEstablished(Mobile).
                    if (oldNetworkType != null) {
                        callback.onConnectionLost()
                    }
                    callback.onConnectionEstablished(newNetworkType)
                }

                oldNetworkType = newNetworkType
            }
        }

        IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            // The receiver is registered on the application context, so it stays active until
            // cancel is called.
            thisApp.registerReceiver(receiver, this)
        }

        return object : Task {
            override fun cancel() {
                // On Android, unregistering a receiver that is not registered throws, so cancel
                // should run only once.
                thisApp.unregisterReceiver(receiver)
            }
        }
    }
}
