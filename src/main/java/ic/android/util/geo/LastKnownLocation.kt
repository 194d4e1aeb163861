/*
 * Keeps the last known location in shared preferences behind an in-memory cache, with reads and
 * writes guarded by one lock. A read before anything was stored falls back to defaultLocation,
 * which must be assigned first or the lateinit access throws. A write updates the cache, both
 * stored coordinates and the timestamp together.
 */
package ic.android.util.geo

import ic.android.storage.prefs.getPrefFloat32Or
import ic.android.storage.prefs.getPrefInt64Or
import ic.android.storage.prefs.setPrefFloat32
import ic.android.storage.prefs.setPrefInt64
import ic.parallel.sync.Lock
import ic.util.geo.Location
import ic.util.time.Time

private const val sPrefs = "ic.android.util.geo"

private var cachedLastKnownLocation: Location? = null

lateinit var defaultLocation: Location

private val lastKnownLocationLock = Lock()

var lastKnownLocation: Location
	get() = synchronized(lastKnownLocationLock) {
		if (cachedLastKnownLocation == null) {
			// Coordinates are stored as 32-bit floats, so a value read back keeps only about seven
			// significant digits.
			cachedLastKnownLocation = Location(
				latitude = getPrefFloat32Or(sPrefs, "lastKnownLocation.latitude", defaultLocation.latitude.toFloat()).toDouble(),
				longitude = getPrefFloat32Or(sPrefs, "lastKnownLocation.longitude", defaultLocation.longitude.toFloat()).toDouble()
			)
		}
		cachedLastKnownLocation!!
	}
	set(value) = synchronized(lastKnownLocationLock) {
		cachedLastKnownLocation = value
		setPrefFloat32(sPrefs, "lastKnownLocation.latitude", value.latitude.toFloat())
		setPrefFloat32(sPrefs, "lastKnownLocation.longitude", value.longitude.toFloat())
		lastKnownLocationTime = Time(System.currentTimeMillis())
	}

var lastKnownLocationTime: Time
	get() = getPrefInt64Or(sPrefs, "lastKnownLocationTime", 0).let { Time(epochMs = it) }
	private set(value) = setPrefInt64(sPrefs, "lastKnownLocationTime", value.epochMs)
