/*
 * Extension that gives the metre distance from the stored last known location to this location.
 */
package ic.util.geo.ext

import ic.util.geo.Location
import ic.util.geo.getDistanceInM
import ic.util.geo.getLastKnownLocation

inline val Location.distanceToLastKnownLocationInM: Float get() = getDistanceInM(getLastKnownLocation(), this)
