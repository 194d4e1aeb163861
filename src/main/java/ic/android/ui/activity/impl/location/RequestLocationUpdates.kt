package ic.android.ui.activity.impl.location

import android.annotation.SuppressLint
import android.location.LocationListener
import android.location.LocationManager

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.android.ui.activity.impl.ActivityImpl
import ic.util.geo.Location
import ic.util.geo.lastKnownLocation

/**
 * Registers one listener with the network and GPS providers (at most every 1024 ms, after at least
 * 256 m); each fix becomes lastKnownLocation and goes to onLocationUpdated. If a registration
 * throws, the listener is removed again and onRequestLocationFailed is called.
 */
@SuppressLint("MissingPermission")
internal fun ActivityImpl.requestLocationUpdates() {
	delayedListenLocationTask = null
	val androidLocationListener = LocationListener { androidLocation ->
		val location = Location(latitude = androidLocation.latitude, longitude = androidLocation.longitude)
		lastKnownLocation = location
		abstractActivity.onLocationUpdated(location)
	}
	try {
		locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1024, 256f, androidLocationListener)
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1024, 256f, androidLocationListener)
		locationListener = androidLocationListener
	} catch (throwable: Throwable) {
		try {
			locationManager.removeUpdates(androidLocationListener)
		} catch (removeThrowable: Throwable) {
			Firebase.crashlytics.recordException(removeThrowable)
		}
		abstractActivity.onRequestLocationFailed()
	}
}
