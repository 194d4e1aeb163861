/*
 * Abstracts a map widget: initView supplies the View, open applies a style resource and reports
 * readiness through onReady, and the other methods manage markers, polylines, camera and padding.
 */
package ic.android.platformservices.maps

import android.content.Context
import android.view.View

import ic.util.geo.Location

interface MapCarrier {

    fun initView(context: Context): View

    fun open(
        styleResId: Int,
        onReady: () -> Unit
    )

    fun addMarker(marker: MapMarker)

    fun removeMarker(marker: MapMarker)

    fun addPolyline(polyline: MapPolyline)

    fun removePolyline(polyline: MapPolyline)

    fun moveCamera(
        position: Location,
        zoom: Float,
        toAnimate: Boolean
    )

    fun moveCameraToBounds(
        points: ic.struct.collection.Collection<Location>,
        toAnimate: Boolean
    )

    /**
     * The callback receives a Location and a Float, the same pair of types that moveCamera takes.
     */
    fun setOnCameraMoveAction(onCameraMoveAction: (Location, Float) -> Unit)

    fun setMapPadding(leftPx: Int, topPx: Int, rightPx: Int, bottomPx: Int)

    fun clear()

    fun close()

}
