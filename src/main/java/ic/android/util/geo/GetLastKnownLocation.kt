/*
 * Function form of the lastKnownLocation property, for callers that want a call.
 */
package ic.android.util.geo

import ic.util.geo.Location

fun getLastKnownLocation(): Location = lastKnownLocation
