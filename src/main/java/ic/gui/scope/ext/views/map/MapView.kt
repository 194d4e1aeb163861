/*
 * Builds a map view from the scope, sets its size and alignment, then places its camera at the
 * given position and zoom, by default the last known location at zoom 12.
 */
package ic.gui.scope.ext.views.map

import ic.gui.align.center
import ic.gui.scope.ViewScope
import ic.gui.view.map.MapView
import ic.util.geo.Location
import ic.util.geo.lastKnownLocation

fun ViewScope.MapView(
	width: Float = Float.POSITIVE_INFINITY,
	height: Float = Float.POSITIVE_INFINITY,
	horizontalAlign: Float = center,
	verticalAlign: Float = center,
	position: Location = lastKnownLocation,
	zoom: Float = 12f
) : MapView {
	return createMapView().apply {
		widthDp = width
		heightDp = height
		this.horizontalAlign = horizontalAlign
		this.verticalAlign = verticalAlign
		moveCamera(position, zoom, false)
	}
}
