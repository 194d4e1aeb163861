/*
 * Builds a MapMarker from a lambda. The marker's onClick passes the marker object itself to that
 * lambda, so one handler can serve many markers.
 */
package ic.android.platformservices.maps

import android.graphics.Bitmap

import ic.util.geo.Location

fun MapMarker(
    position: Location,
    icon: Bitmap,
    toCluster: Boolean = false,
    onClick: (MapMarker) -> Unit
): MapMarker =
    object: MapMarker(position, icon, toCluster) {
        override fun onClick() { onClick.invoke(this) }
    }
