/*
 * Run from globalHandler after MapView attaches. It creates a carrier, adds the carrier's view so
 * it fills MapView, and opens it with the view's style. When the open callback fires, it makes the
 * carrier current and pushes MapView's stored padding, camera, markers and polylines into it. The
 * shared cancel flag is checked before creating the carrier and again in the callback, since a
 * detach can happen in between.
 */
package ic.android.ms.maps

import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import ic.android.ms.androidPlatformServices
import ic.ifaces.action.action1.Action1

import kotlin.jvm.internal.Ref

internal class MapViewAttachRunnable (

	private val isCanceled: Ref.BooleanRef,

	private val mapView: MapView

): Runnable {


	override fun run() {
		if (isCanceled.element) {
			return
		}

		val mapCarrier =
			androidPlatformServices
				.createMapCarrier(mapView.context)

		val mapCarrierView = mapCarrier.initView(mapView.context)

		mapView.addView(mapCarrierView, MATCH_PARENT, MATCH_PARENT)

		mapCarrier.open(mapView.styleResId) {
			// A detach while opening leaves this carrier unused.
			if (isCanceled.element) {
				mapCarrier.close()
				return@open
			}
			// Only after this assignment do MapView's public calls reach the carrier directly;
			// changes made earlier reach it through the replay below.
			mapView.mapCarrier = mapCarrier

			mapCarrier.setMapPadding(
				mapView.leftPx,
				mapView.topPx,
				mapView.rightPx,
				mapView.bottomPx
			)

			// Bounds win over position when set, which matches the last camera request made on
			// MapView.
			if (mapView.cameraBoundsPoints == null) {
				mapCarrier.moveCamera(
					mapView.cameraPosition,
					mapView.zoom,
					false
				)
			} else {
				mapCarrier.moveCameraToBounds(
					mapView.cameraBoundsPoints!!,
					false
				)
			}

			// Keeps MapView's camera fields current as the map moves, then forwards the move to
			// its listener.
			mapCarrier.setOnCameraMoveAction { location, zoom ->
				mapView.cameraPosition = location
				mapView.zoom = zoom

				mapView.onCameraMoveAction.invoke(location, zoom)
			}

			mapView.markers.forEach(object : Action1<MapMarker> {

				override fun run(arg: MapMarker) {
					mapCarrier.addMarker(arg)
				}

			})

			mapView.polylines.forEach(object : Action1<MapPolyline> {

				override fun run(arg: MapPolyline) {
					mapCarrier.addPolyline(arg)
				}

			})
		}
	}


}
