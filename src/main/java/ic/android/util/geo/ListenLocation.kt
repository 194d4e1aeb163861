/*
 * Three variants that register one listener with both the network and GPS providers and forward
 * every fix to a callback, storing it in lastKnownLocation first. Each variant first replays the
 * cached location synchronously when it is fresh enough, so the callback can run before the
 * function returns. The two plain functions share one body and return a Task whose cancel()
 * unregisters the listener, or null if registration throws. The TaskScope variant hands that Task
 * to notifyTaskStarted instead, and it delivers updates only while isOpen is true.
 */
package ic.android.util.geo

import ic.util.time.ext.compareTo
import android.content.Context.LOCATION_SERVICE
import android.location.LocationListener
import android.location.LocationManager
import android.location.LocationManager.GPS_PROVIDER
import android.location.LocationManager.NETWORK_PROVIDER
import android.os.Bundle

import ic.android.app.thisApp
import ic.design.task.Task
import ic.design.task.scope.TaskScope
import ic.system.funs.currentEpochTimeMs
import ic.util.geo.lastKnownLocation
import ic.util.geo.lastKnownLocationTime
import ic.util.geo.Location
import ic.util.time.Time
import ic.util.time.plus

/**
 * The replay test is strict. A fix cached 239999 ms ago is replayed, but one cached exactly 240000
 * ms ago is not.
 */
@Deprecated(message = "Use Activity.startListenLocation()")
fun implementListenLocation(
	accuracyM: Float = 256f,
	
	onLocationUpdate: (Location) -> Unit
): Task? {
	// Reuse the last known location if it is younger than 4 minutes
	if (Time(currentEpochTimeMs) < lastKnownLocationTime + 240000L) onLocationUpdate(lastKnownLocation)
	
	val manager = thisApp.getSystemService(LOCATION_SERVICE) as LocationManager
	
	val locationListener = object : LocationListener {
		override fun onLocationChanged(androidLocation: android.location.Location) {
			val location = Location(androidLocation.latitude, androidLocation.longitude)
			lastKnownLocation = location
			onLocationUpdate(location)
		}
		
		override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {}
		
		override fun onProviderEnabled(provider: String) {}
		
		override fun onProviderDisabled(provider: String) {}
	}
	
	// Any Throwable during registration removes the listener and yields null. This way a network
	// request that succeeded before the GPS request failed does not stay active.
	return try {
		manager.requestLocationUpdates(NETWORK_PROVIDER, 1024L, accuracyM, locationListener)
		manager.requestLocationUpdates(GPS_PROVIDER, 1024L, accuracyM, locationListener)
		
		object : Task {
			// One removeUpdates call covers both providers, because the same listener object was
			// registered with each.
			override fun cancel() = manager.removeUpdates(locationListener)
		}
	}
	catch (e: Throwable) { manager.removeUpdates(locationListener); null }
}

/**
 * Behaves exactly like implementListenLocation, with the same replay, registration and
 * null-on-failure rules.
 */
@Deprecated(message = "Use Activity.startListenLocation()")
fun listenLocation(
	accuracyM: Float = 256f,
	
	onLocationUpdate: (Location) -> Unit
): Task? {
	// Reuse the last known location if it is younger than 4 minutes
	if (Time(currentEpochTimeMs) < lastKnownLocationTime + 240000L) onLocationUpdate(lastKnownLocation)
	
	val manager = thisApp.getSystemService(LOCATION_SERVICE) as LocationManager
	
	val locationListener = object : LocationListener {
		override fun onLocationChanged(androidLocation: android.location.Location) {
			val location = Location(androidLocation.latitude, androidLocation.longitude)
			lastKnownLocation = location
			onLocationUpdate(location)
		}
		
		override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {}
		
		override fun onProviderEnabled(provider: String) {}
		
		override fun onProviderDisabled(provider: String) {}
	}
	
	return try {
		manager.requestLocationUpdates(NETWORK_PROVIDER, 1024L, accuracyM, locationListener)
		manager.requestLocationUpdates(GPS_PROVIDER, 1024L, accuracyM, locationListener)
		
		object : Task {
			override fun cancel() = manager.removeUpdates(locationListener)
		}
	}
	catch (e: Throwable) { manager.removeUpdates(locationListener); null }
}

@Deprecated(message = "Use Activity.startListenLocation()")
fun TaskScope.listenLocation(
	accuracyM: Float = 256f,
	
	onLocationUpdate: (Location) -> Unit
) {
	// Reuse the last known location if it is younger than 4 minutes
	if (Time(currentEpochTimeMs) < lastKnownLocationTime + 240000L) {
		val location = lastKnownLocation
		// isOpen is checked here and before every live update, so a closed scope receives no
		// callbacks.
		if (isOpen) onLocationUpdate(location)
	}
	
	val manager = thisApp.getSystemService(LOCATION_SERVICE) as LocationManager
	
	val locationListener = object : LocationListener {
		override fun onLocationChanged(androidLocation: android.location.Location) {
			val location = Location(androidLocation.latitude, androidLocation.longitude)
			// The cache is refreshed even when the scope is closed; only the callback is skipped.
			lastKnownLocation = location
			if (isOpen) onLocationUpdate(location)
		}
		
		override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {}
		
		override fun onProviderEnabled(provider: String) {}
		
		override fun onProviderDisabled(provider: String) {}
	}
	
	// Only a successful registration reaches notifyTaskStarted. On failure the expression is null
	// and ?.let skips it, so the scope gets no task.
	try {
		manager.requestLocationUpdates(NETWORK_PROVIDER, 1024L, accuracyM, locationListener)
		manager.requestLocationUpdates(GPS_PROVIDER, 1024L, accuracyM, locationListener)
		
		object : Task {
			override fun cancel() = manager.removeUpdates(locationListener)
		}
	}
	catch (e: Throwable) { manager.removeUpdates(locationListener); null }
	?.let { notifyTaskStarted(it) }
}
