/*
 * Adapts the Android map widget to the platform-neutral MapView so that callers can add markers
 * and get a handle for removing each one. It also keeps the update action and the layout fields
 * that the view contract needs.
 */
package ic.gui.view.map

import android.annotation.SuppressLint
import android.content.Context
import ic.android.ms.maps.MapMarker
import ic.base.throwables.NotExistsException
import ic.graphics.image.Image
import ic.graphics.image.ext.asAndroidBitmap
import ic.gui.align.center
import ic.gui.view.AndroidView
import ic.ifaces.action.Action
import ic.ifaces.action.donothing.DoNothingAction
import ic.ifaces.removable.Removable
import ic.util.geo.Location

@SuppressLint("ViewConstructor")
internal class AndroidMapView (context: Context) : ic.android.ms.maps.MapView(context), AndroidView,
	ic.gui.view.map.MapView
{

	// Defaults to an action that does nothing, so callUpdateAction is harmless before
	// setUpdateAction is called.
	private var onUpdateAction: Action = DoNothingAction

	override fun setUpdateAction(action: Action) {
		this.onUpdateAction = action
	}

	override fun callUpdateAction() {
		onUpdateAction.run()
	}

	override var widthDp: Float = 0f

	override var heightDp: Float = 0f

	override var weight: Float = 1f

	override var horizontalAlign: Float = center

	override var verticalAlign: Float = center

	// Builds the removal handle first. The marker is then created in also, and its click callback
	// passes this handle to onClick, so the caller can remove the marker it clicked.
	override fun newMarker (
			position: Location,
			icon: Image,
			toCluster: Boolean,
			onClick: (Removable) -> Unit
		) = object : Removable {

		var marker: MapMarker? = null

		// Holds the handle itself and is what the click callback passes. Removal sets it back to
		// null.
		var removable: Removable? = this

		// A second call finds marker null and throws NotExistsException instead of removing
		// anything twice.
		override fun removeOrThrowNotExists() {

			(marker ?: throw NotExistsException).let { element ->
				removeMarker(element)
				this.marker = null
				this.removable = null
			}
		}

	}.also {

		val removable = it

		it.marker = object : MapMarker(position, icon.asAndroidBitmap, toCluster) {

			override fun onClick() {
				onClick.invoke(removable.removable!!)
			}

		}

		addMarker(it.marker!!)
	}

	// Returns 0 both ways, so the map asks for no minimum space and its size comes from the
	// container.
	override fun getIntrinsicMinHeightInPx(containerWidth: Int): Int { return 0 }

	override fun getIntrinsicMinWidthInPx(containerHeight: Int): Int { return 0 }

}
