/*
 * Adapts the generic map contract to a Google Maps MapView: initView must run first to create the
 * view and keep the context, and open then drives the view's lifecycle and, once the map arrives
 * asynchronously, applies stored padding, style, a camera listener and a cluster manager before
 * calling onReady. Markers flagged toCluster go through the cluster manager, while the others are
 * added straight to the map and tracked in two-way tables so clicks can be routed back to their
 * MapMarker. close reverses the lifecycle and drops every reference.
 */
package ic.android.platformservices.google.maps

import android.content.Context
import android.view.View

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.clustering.ClusterManager

import ic.android.platformservices.maps.MapCarrier
import ic.android.platformservices.maps.MapMarker
import ic.android.platformservices.maps.MapPolyline
import ic.android.util.handler.globalHandler
import ic.design.task.Task
import ic.interfaces.iterable.ext.forEach
import ic.struct.collection.Collection
import ic.struct.map.editable.hash.HashMap
import ic.util.geo.Location

class GoogleMapCarrier: MapCarrier {

	private var context: Context? = null

	private var mapView: MapView? = null
	private var googleMap: GoogleMap? = null
	private var clusterManager: ClusterManager<MarkerClusterItem>? = null
	/**
	 * Padding is stored so that values set before the map is ready are still applied once open's
	 * callback runs.
	 */
	private var leftPx = 0
	private var topPx = 0
	private var rightPx = 0
	private var bottomPx = 0

	/**
	 * These tables forget an entry by setting its value to null rather than deleting the key.
	 */
	private val gMarkersByMapMarker = HashMap<MapMarker, Marker?>()
	private val mapMarkersByGMarker = HashMap<Marker, MapMarker?>()
	private val clusterItemsByMapMarker = HashMap<MapMarker, MarkerClusterItem?>()
	private val polylines = HashMap<MapPolyline, Polyline?>()

	override fun initView(context: Context): View =
		MapView(context).also { this.context = context }
			.also { mapView = it }

	override fun open(styleResId: Int, onReady: () -> Unit) {
		// Throws unless initView has run first.
		val mapView = mapView!!

		// No saved state is restored; the three calls bring the view to the resumed state it needs
		// before it draws.
		mapView.onCreate(null)
		mapView.onStart()
		mapView.onResume()
		mapView.getMapAsync { googleMap: GoogleMap ->

			val context = context!!

			this.googleMap = googleMap

			googleMap.setPadding(leftPx, topPx, rightPx, bottomPx)
			googleMap.uiSettings.isMapToolbarEnabled = false
			// A resource id of zero means the default map style is kept.
			if (styleResId != 0) googleMap.setMapStyle(
				MapStyleOptions.loadRawResourceStyle(mapView.context, styleResId)
			)
			googleMap.setOnCameraMoveListener {
				onCameraMoveAction(
					Location(
						googleMap.cameraPosition.target.latitude,
						googleMap.cameraPosition.target.longitude
					),
					googleMap.cameraPosition.zoom
				)
			}

			// Registering the manager as the camera-idle listener makes it recluster each time the
			// camera stops.
			clusterManager = ClusterManager<MarkerClusterItem>(context, googleMap)
				.apply { renderer = MarkerClusterRenderer(context, googleMap, this).apply {
					setAnimation(false)
				} }
				.apply { setOnClusterItemClickListener { it.marker.onClick(); true } }
				.also { googleMap.setOnCameraIdleListener(it) }

			val task = object: Task {
				var isCanceled = false
				override fun cancel() {
					isCanceled = true
				}
			}
			// Plain markers handle their own clicks, anything else goes to the cluster manager
			globalHandler.post {
				// The task's flag is checked at run time, so cancelling it before the post runs
				// skips installing this listener.
				if (!task.isCanceled) googleMap.setOnMarkerClickListener(
					object: GoogleMap.OnMarkerClickListener {
						override fun onMarkerClick(marker: Marker): Boolean {
							// onClick returns Unit, so the cluster manager is asked only when the
							// marker has no entry here; returning true consumes the click, so the
							// map adds no default camera move or info window.
							mapMarkersByGMarker[marker]?.onClick()
								?: clusterManager?.onMarkerClick(marker)
							return true
						}
					}
				)
			}

			onReady()
		}
	}

	override fun setMapPadding(leftPx: Int, topPx: Int, rightPx: Int, bottomPx: Int) {
		this.leftPx = leftPx
		this.topPx = topPx
		this.rightPx = rightPx
		this.bottomPx = bottomPx
		googleMap?.setPadding(leftPx, topPx, rightPx, bottomPx)
	}

	override fun addMarker(marker: MapMarker) {
		if (marker.toCluster) {
			MarkerClusterItem(marker).also { clusterItem ->
				clusterItemsByMapMarker[marker] = clusterItem
				clusterManager?.addItem(clusterItem)
				// Before open the manager is null, so the item is only recorded and nothing is
				// drawn.
				clusterManager?.cluster()
			}
		} else {
			// Unlike clustered markers, a plain marker needs the map to exist already, or this
			// throws.
			val gMarker: Marker = googleMap!!.addMarker(
				MarkerOptions().apply {
					position(LatLng(marker.position.latitude, marker.position.longitude))
					icon(BitmapDescriptorFactory.fromBitmap(marker.icon))
					// Centres the icon on the position instead of the default bottom-centre
					// anchor.
					anchor(0.5f, 0.5f)
				}
			)!!
			gMarkersByMapMarker[marker] = gMarker
			mapMarkersByGMarker[gMarker] = marker
		}
	}

	override fun removeMarker(marker: MapMarker) {
		if (marker.toCluster) {
			// Markers that were never added, or were already removed, are ignored.
			val clusterItem: MarkerClusterItem = clusterItemsByMapMarker[marker] ?: return
			clusterManager?.removeItem(clusterItem)
			clusterManager?.cluster()
			clusterItemsByMapMarker[marker] = null
		} else {
			val gMarker: Marker = gMarkersByMapMarker[marker] ?: return
			gMarker.remove()
			gMarkersByMapMarker[marker] = null
			mapMarkersByGMarker[gMarker] = null
		}
	}

	override fun addPolyline(polyline: MapPolyline) {
		val gPolyline: Polyline = googleMap!!.addPolyline(
			PolylineOptions().apply {
				width(polyline.width)
				color(polyline.color)
				polyline.points.forEach { point -> add(LatLng(point.latitude, point.longitude)) }
			}
		)
		polylines[polyline] = gPolyline
	}

	override fun removePolyline(polyline: MapPolyline) {
		val gPolyline = polylines[polyline] ?: return
		gPolyline.remove()
		polylines[polyline] = null
	}

	override fun clear() {
		clusterManager?.clearItems()
		// Throws if called before the map is ready.
		googleMap!!.clear()
		gMarkersByMapMarker.empty()
		mapMarkersByGMarker.empty()
		clusterItemsByMapMarker.empty()
		polylines.empty()
	}

	override fun moveCamera(position: Location, zoom: Float, toAnimate: Boolean) {
		// Before the map is ready the request is dropped, not queued; animated moves take 512 ms.
		if (googleMap == null) return
		CameraUpdateFactory.newLatLngZoom(LatLng(position.latitude, position.longitude), zoom)
			.also { cameraUpdate ->
				if (toAnimate) googleMap!!.animateCamera(cameraUpdate, 512, null)
				else googleMap!!.moveCamera(cameraUpdate)
			}
	}

	override fun moveCameraToBounds(points: Collection<Location>, toAnimate: Boolean) {
		if (googleMap == null) return
		// LatLngBounds.Builder.build throws when no point was included, so an empty collection
		// must return early.
		var isEmpty = true
		val boundsBuilder = LatLngBounds.builder().apply {
			points.forEach { point -> include(LatLng(point.latitude, point.longitude)); isEmpty = false }
		}
		if (isEmpty) return
		// Zero padding puts the outermost points right at the edge of the padded map area.
		CameraUpdateFactory.newLatLngBounds(
			boundsBuilder.build(),
			0
		).also { cameraUpdate ->
			if (toAnimate) googleMap!!.animateCamera(cameraUpdate, 512, null)
			else googleMap!!.moveCamera(cameraUpdate)
		}
	}

	/**
	 * Starts as a no-op so the camera listener can call it before any action is set.
	 */
	private var onCameraMoveAction: (Location, Float) -> Unit = { _, _ -> }

	override fun setOnCameraMoveAction(onCameraMoveAction: (Location, Float) -> Unit) {
		this@GoogleMapCarrier.onCameraMoveAction = onCameraMoveAction
	}

	override fun close() {
		gMarkersByMapMarker.empty()
		mapMarkersByGMarker.empty()
		polylines.empty()
		clusterManager = null
		googleMap = null
		mapView?.also {
			// Pause, stop and destroy undo open's create, start and resume in reverse order.
			it.onPause()
			it.onStop()
			it.onDestroy()
		}
		mapView = null
		context = null
	}

}
