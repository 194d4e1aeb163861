/*
 * Moves the camera but keeps the map's current zoom.
 */
package ic.gui.view.map.ext

import ic.gui.view.map.MapView
import ic.util.geo.Location

fun MapView.moveCamera (
	position: Location,
	toAnimate: Boolean
) {

	moveCamera(position, zoom, toAnimate)

}
