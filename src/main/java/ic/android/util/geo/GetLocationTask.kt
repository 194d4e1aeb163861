/*
 * Requests one location fix from both the network and GPS providers and reports it once, or
 * reports a timeout if no fix arrives in time. Construction registers the listener and then arms
 * the timeout. Whichever of the fix or the timeout comes first calls cancel(), which unregisters
 * the listener and disarms the timeout, then runs onFinish() followed by onSuccess() or
 * onTimeout(). Subclasses supply those three callbacks.
 */
package ic.android.util.geo

import android.content.Context.LOCATION_SERVICE
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.location.LocationManager.GPS_PROVIDER
import android.location.LocationManager.NETWORK_PROVIDER
import android.os.Bundle

import ic.android.app.thisApp
import ic.android.util.handler.globalHandler
import ic.base.throwables.AccessException
import ic.design.task.Task
import ic.ifaces.cancelable.Cancelable
import ic.util.geo.lastKnownLocation
import ic.util.geo.Location as GcsLocation

@Deprecated(message = "Use Activity.startListenLocation()")
abstract class GetLocationTask(accuracyM: Float, timeoutMs: Long) : Task {
	abstract protected fun onSuccess(location: GcsLocation)
	
	abstract protected fun onTimeout()
	
	abstract protected fun onFinish()
	
	private val locationManager: LocationManager = thisApp.getSystemService(LOCATION_SERVICE) as LocationManager
	
	/**
	 * Nullable so that cancel() can drop it. It must stay above the init block, because
	 * initializers run in source order and init dereferences it.
	 */
	private var locationListener: LocationListener? = object : LocationListener {
		override fun onLocationChanged(androidLocation: Location) {
			val location = GcsLocation(androidLocation.latitude, androidLocation.longitude)
			lastKnownLocation = location
			// Cancelling first stops further updates and disarms the pending timeout, so
			// onTimeout() cannot follow a success.
			cancel()
			onFinish()
			onSuccess(location)
		}
		
		override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {}
		
		override fun onProviderEnabled(provider: String) {}
		
		override fun onProviderDisabled(provider: String) {}
	}
	
	init {
		try {
			// accuracyM is passed as the minimum distance between updates and 1024 ms as the
			// minimum interval. If the GPS request throws, the catch blocks remove the network
			// registration made just before.
			locationManager.requestLocationUpdates(NETWORK_PROVIDER, 1024L, accuracyM, locationListener!!)
			locationManager.requestLocationUpdates(GPS_PROVIDER, 1024L, accuracyM, locationListener!!)
		}
		catch (e: SecurityException) {
			locationManager.removeUpdates(locationListener!!)
			throw AccessException
		}
		catch (e: IllegalArgumentException) {
			locationManager.removeUpdates(locationListener!!)
			throw e
		}
	}
	
	/**
	 * Long.MAX_VALUE means no timeout at all. Because this initializer runs after init, a
	 * registration failure throws before any timeout is armed.
	 */
	private var timeoutWaiter: Cancelable? = if (timeoutMs == Long.MAX_VALUE) null else when {
		timeoutMs <= 0 -> {
			// A zero or negative timeout posts the check at once. The flag lets cancel() stop it
			// from acting once it has run.
			var isCanceled = false
			globalHandler.post(object : Runnable { override fun run() {
				if (!isCanceled) {
					cancel()
					onFinish()
					onTimeout()
				}
			}})
			object : Task { override fun cancel() { isCanceled = true }}
		}
		else -> {
			var isCanceled = false
			val runnable = object : Runnable { override fun run() {
				if (!isCanceled) {
					cancel()
					onFinish()
					onTimeout()
				}
			}}
			globalHandler.postDelayed(runnable, timeoutMs)
			object : Task { override fun cancel() {
				isCanceled = true
				globalHandler.removeCallbacks(runnable)
			}}
		}
	}
	
	override fun cancel() {
		locationListener?.let { locationManager.removeUpdates(it) }
		locationListener = null
		timeoutWaiter?.cancel()
		timeoutWaiter = null
	}
}
