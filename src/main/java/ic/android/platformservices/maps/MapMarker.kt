/*
 * Describes a map marker by position, bitmap icon and clustering flag, with click handling left to
 * subclasses.
 */
package ic.android.platformservices.maps

import android.graphics.Bitmap

import ic.util.geo.Location

abstract class MapMarker(
    val position: Location,
    val icon: Bitmap,
    val toCluster: Boolean = false
) {
    abstract fun onClick ()
}
