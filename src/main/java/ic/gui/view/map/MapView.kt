/*
 * Describes a platform-neutral map view that can move its camera, report its current zoom, and add
 * markers that can be removed or cleared.
 */
package ic.gui.view.map

import ic.graphics.image.Image
import ic.gui.view.simple.SimpleView
import ic.ifaces.removable.Removable
import ic.util.geo.Location

interface MapView : SimpleView {

	fun moveCamera (
		position: Location,
		zoom: Float,
		toAnimate: Boolean
	)

	val zoom: Float

	/**
	 * Each returned Removable removes only its own marker. The same handle is passed to onClick.
	 */
	fun newMarker (
		position: Location,
		icon: Image,
		toCluster: Boolean = false,
		onClick: (Removable) -> Unit
	): Removable

	fun clear()

}
