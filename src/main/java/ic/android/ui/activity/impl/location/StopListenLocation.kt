/*
 * Stops location tracking started by startListenLocation. A registration that is still pending is
 * cancelled, and a registered listener is removed. Each handle is cleared so that a later start
 * begins afresh. Nothing happens when the activity is not listening.
 */
package ic.android.ui.activity.impl.location

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.android.ui.activity.impl.ActivityImpl

internal fun ActivityImpl.stopListenLocation(): Unit {
    if (isListeningLocation) {
        isListeningLocation = false
        delayedListenLocationTask?.let {
            it.cancel()
            delayedListenLocationTask = null
        }
        // This is null when the posted registration never ran or failed, so in that case only the
        // pending task is cancelled.
        locationListener?.let { androidLocationListener ->
            try {
                locationManager.removeUpdates(androidLocationListener)
            } catch (throwable: Throwable) {
                Firebase.crashlytics.recordException(throwable)
            }
            locationListener = null
        }
    }
}
