/*
 * A map implementation sits behind this interface. Callers get its View from initView and open it
 * with a style resource and a ready callback. They then add or remove markers and polylines, set
 * padding, clear the map, move the camera or watch camera moves, and finally close it.
 */
package ic.android.ms.maps

import android.content.Context
import android.view.View

import ic.struct.collection.Collection
import ic.util.geo.Location

interface MapCarrier {

    fun initView(context: Context): View

    fun open (styleResId: Int, onReady: () -> Unit)

    fun addMarker(marker: MapMarker)

    fun removeMarker(marker: MapMarker)

    fun addPolyline(polyline: MapPolyline)

    fun removePolyline(polyline: MapPolyline)

    fun setMapPadding(leftPx: Int, topPx: Int, rightPx: Int, bottomPx: Int)

    fun clear()

    fun moveCamera(position: Location, zoom: Float, toAnimate: Boolean)

    fun moveCameraToBounds(points: Collection<Location>, toAnimate: Boolean)

    /**
     * The callback gets the visible centre and a scale on each camera move.
     */
    fun setOnCameraMoveAction(onCameraMoveAction: (visibleCenter: Location, scale: Float) -> Unit)


    fun close()
}
