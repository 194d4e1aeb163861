/*
 * Converts the library's Location into an Android platform Location that carries only latitude and
 * longitude, tagged with the "gps" provider.
 */
package ic.util.geo.ext

import ic.util.geo.Location

/**
 * Real android.location.Location, not ic.util.geo.Location
 */
fun Location.toAndroidLocation (): android.location.Location {
	val locationProvider = "gps"
	return android.location.Location(locationProvider).also { location ->
		location.latitude = latitude
		location.longitude = longitude
	}
}
