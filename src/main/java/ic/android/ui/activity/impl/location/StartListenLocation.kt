package ic.android.ui.activity.impl.location

import ic.util.time.ext.compareTo
import android.annotation.SuppressLint
import android.location.LocationManager
import android.os.Bundle

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.android.ui.activity.AbstractActivity
import ic.android.ui.activity.impl.ActivityImpl
import ic.android.util.handler.globalHandler
import ic.design.task.Task
import ic.system.funs.getCurrentEpochTimeMs
import ic.util.geo.Location
import ic.util.geo.lastKnownLocation
import ic.util.geo.lastKnownLocationTime
import ic.util.time.Time
import ic.util.time.plus

import ua.mellevo.common.log.logWarning

/**
 * If already listening, only replays a cached location. Otherwise it marks listening and posts the
 * provider registration to the global handler, so stopListenLocation can cancel it before it runs.
 */
@SuppressLint("MissingPermission")
internal fun ActivityImpl.startListenLocation() {
    val currentEpochTime = Time(getCurrentEpochTimeMs())
    if (isListeningLocation) {
        // The cached location is replayed only if it was fixed within the last minute.
        if ( currentEpochTime < (lastKnownLocationTime + 1.toMinute()) ) {
            (activity as AbstractActivity).onLocationUpdated(lastKnownLocation)
        }
        return
    }
    isListeningLocation = true
    if ( currentEpochTime < (lastKnownLocationTime + 1.toMinute()) ) {
        (activity as AbstractActivity).onLocationUpdated(lastKnownLocation)
    }
    // Shared by the posted block and the Task below. Cancelling sets it, and the block then does
    // nothing.
    var isTaskCanceled = false
    globalHandler.post {
        if (!isTaskCanceled) {
            // Once the block runs, there is nothing left to cancel.
            delayedListenLocationTask = null
            val androidLocationListener = object : android.location.LocationListener {
                override fun onLocationChanged(
                    androidLocation: android.location.Location
                ) {
                    val location = Location(
                        latitude = androidLocation.latitude,
                        longitude = androidLocation.longitude
                    )
                    setLastKnownLocation(location)
                    (activity as AbstractActivity).onLocationUpdated(location)
                }
                override fun onProviderDisabled(
                    provider: String
                ) {
                }
                override fun onProviderEnabled(
                    provider: String
                ) {
                }
                @Deprecated("Deprecated in Java")
                override fun onStatusChanged(
                    provider: String,
                    status: Int,
                    extras: Bundle?
                ) = Unit
            }
            try {
                // Updates come at most every 1024 ms and after at least 256 m of movement. Network
                // and GPS feed the same listener.
                locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    1024,
                    256f,
                    androidLocationListener
                )
                locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    1024,
                    256f,
                    androidLocationListener
                )
                // Stored only after both registrations succeed, because stopListenLocation removes
                // only a stored listener.
                locationListener = androidLocationListener
            } catch (tr: Throwable) {
                // If the GPS request throws, the network registration may already be active, so it
                // is removed here.
                try {
                    locationManager.removeUpdates(androidLocationListener)
                } catch (tr: Throwable) {
                    logWarning(tr, "Uncaught")
                    Firebase.crashlytics.recordException(tr)
                }
                (activity as AbstractActivity).onRequestLocationFailed()
            }
        }
    }
    // Cancelling this task skips the posted request if it has not run yet
    delayedListenLocationTask = Task {
        isTaskCanceled = true
    }
}
