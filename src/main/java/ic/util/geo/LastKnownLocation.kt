/*
 * Persists the last known location and the time it was set in a preferences store under latitude,
 * longitude and epoch-millisecond keys. Reads fall back to defaultLocation or the epoch start when
 * keys are missing, and the lastKnownLocation setter writes the coordinates and then stamps the
 * current time.
 */
package ic.util.geo

import ic.storage.prefs.Prefs
import ic.util.time.Time

private val prefs = Prefs("ic.util.geo.LastKnownLocation")

fun getLastKnownLocationTime (): Time {
	// With no stored time this returns Time.EpochStart.
	return Time(prefs.getInt64OrNull("time") ?: return Time.EpochStart)
}

private fun setLastKnownLocationTime (value: Time) {
	prefs["time"] = value.epochMs
}

var defaultLocation: Location = Location(0.0, 0.0)

fun getLastKnownLocation (): Location {
	// If either coordinate is missing, the call returns defaultLocation outright and never builds
	// a partial location.
	return Location(
		latitude = prefs.getFloat64OrNull("latitude") ?: return defaultLocation,
		longitude = prefs.getFloat64OrNull("longitude") ?: return defaultLocation
	)
}

/**
 * Writes only the coordinates, leaving any stored time unchanged.
 */
internal fun setLastKnownLocation (value: Location) {
	prefs["latitude"] = value.latitude
	prefs["longitude"] = value.longitude
}

/**
 * Setting a location also stamps the time it became known.
 */
@get:JvmName("getLastKnownLocationValue")
@set:JvmName("setLastKnownLocationValue")
var lastKnownLocation : Location
	get() = getLastKnownLocation()
	set(value) {
		setLastKnownLocation(value)
		setLastKnownLocationTime(Time(System.currentTimeMillis()))
	}

/**
 * The JvmName annotations keep these property accessors from clashing with the same-named
 * top-level functions on the JVM.
 */
@get:JvmName("getLastKnownLocationTimeValue")
val lastKnownLocationTime : Time get() = getLastKnownLocationTime()
