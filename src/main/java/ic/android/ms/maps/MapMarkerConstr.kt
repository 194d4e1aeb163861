/*
 * A function named like the class lets callers build a marker from a lambda. It creates an
 * anonymous MapMarker subclass.
 */
package ic.android.ms.maps

import android.graphics.Bitmap

import ic.util.geo.Location

fun MapMarker(
    position: Location,
    icon: Bitmap,
    toCluster: Boolean = false,
    onClick: (mapMarker: MapMarker) -> Unit)

    : MapMarker

    = object : MapMarker(position, icon, toCluster) {

        // Passes the marker itself, so one lambda can serve many markers.
        override fun onClick() { onClick.invoke(this) }
}
