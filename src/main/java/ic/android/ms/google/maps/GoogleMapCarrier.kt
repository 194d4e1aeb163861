/*
 * Adapts a Google Maps MapView to the MapCarrier interface. initView must run first to create the
 * view. open then starts the view's lifecycle and, once the map arrives asynchronously, applies
 * the stored padding and style, installs the camera and click listeners, and builds the cluster
 * manager. Marker and polyline calls draw map objects and record lookup entries from each
 * MapMarker or MapPolyline to what was drawn, so removal and clicks can find their counterpart.
 * close tears everything down in reverse lifecycle order.
 */
package ic.android.ms.google.maps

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

import ic.android.ms.maps.MapCarrier
import ic.android.ms.maps.MapMarker
import ic.android.ms.maps.MapPolyline
import ic.android.util.handler.globalHandler
import ic.struct.collection.Collection
import ic.struct.collection.ext.count.isEmpty
import ic.struct.collection.ext.foreach.breakableForEach
import ic.struct.map.editable.EditableMap
import ic.struct.map.editable.default_.DefaultEditableMap
import ic.util.geo.Location

class GoogleMapCarrier: MapCarrier {

	/**
	 * Set by initView; open dereferences it with !!, so initView must come first.
	 */
	private var mapView: MapView? = null
	/**
	 * Null until the getMapAsync callback in open fires, and again after close; addMarker,
	 * addPolyline and clear need it set, while the camera methods return early without it.
	 */
	private var googleMap: GoogleMap? = null

	/**
	 * Padding is kept here so that a value set before the map is ready is still applied when
	 * open's callback receives the map.
	 */
	private var leftPx = 0
	private var topPx = 0
	private var rightPx = 0
	private var bottomPx = 0

	private var context: Context? = null

	internal var clusterManager: ClusterManager<MarkerClusterItem>? = null

	/**
	 * Holds only directly placed markers; mapMarkersByGMarker is the reverse direction, and both
	 * are updated together on add and remove.
	 */
	private val gMarkersByMapMarker: EditableMap<MapMarker, Marker> =
		DefaultEditableMap()

	internal val mapMarkersByGMarker: EditableMap<Marker, MapMarker> =
		DefaultEditableMap()

	/**
	 * Markers with toCluster set are tracked here instead, keyed to the item handed to the cluster
	 * manager.
	 */
	private val clusterItemsByMapMarker: EditableMap<MapMarker, MarkerClusterItem> =
		DefaultEditableMap()

	private val polylines: EditableMap<MapPolyline, Polyline> =
		DefaultEditableMap()

	private var onCameraMoveAction:
		(position: Location, zoom: Float) -> Unit =
		{ _, _ -> }

	override fun initView(context: Context): View {
		this.context = context
		val mapView = MapView(context)
		this.mapView = mapView
		return mapView
	}

	override fun open(styleResId: Int, onReady: () -> Unit) {
		val mapView = this.mapView!!
		// The lifecycle calls run with a null saved state, in create, start, resume order; close
		// undoes them as pause, stop, destroy.
		mapView.onCreate(null)
		mapView.onStart()
		mapView.onResume()
		mapView.getMapAsync { googleMap: GoogleMap ->
			this.googleMap = googleMap
			googleMap.setPadding(leftPx, topPx, rightPx, bottomPx)
			googleMap.uiSettings.isMapToolbarEnabled = false
			if (styleResId != 0) {
				googleMap.setMapStyle(
					MapStyleOptions.loadRawResourceStyle(mapView.context, styleResId)
				)
			}
			googleMap.setOnCameraMoveListener {
				onCameraMoveAction(
					Location(
						latitude = googleMap.cameraPosition.target.latitude,
						longitude = googleMap.cameraPosition.target.longitude
					),
					googleMap.cameraPosition.zoom
				)
			}
			val clusterManager: ClusterManager<MarkerClusterItem> =
				ClusterManager(context, googleMap)
			clusterManager.renderer = MarkerClusterRenderer(
				context = context!!,
				googleMap = googleMap,
				clusterManager = clusterManager
			).also { it.setAnimation(false) }
			clusterManager.setOnClusterItemClickListener { clusterItem: MarkerClusterItem ->
				clusterItem.marker.onClick()
				true
			}
			this.clusterManager = clusterManager
			// ClusterManager is itself an OnCameraIdleListener, so it reclusters each time the
			// camera stops.
			googleMap.setOnCameraIdleListener(clusterManager)
			globalHandler.post {
				googleMap.setOnMarkerClickListener(
					object : GoogleMap.OnMarkerClickListener {
						// Returning true in every case stops the map's default marker click
						// behavior of centering and showing an info window.
						override fun onMarkerClick(gMarker: Marker): Boolean {
							// Markers not placed directly on the map belong to the cluster manager
							val marker = mapMarkersByGMarker.get(gMarker)
							if (marker == null) {
								this@GoogleMapCarrier.clusterManager?.onMarkerClick(gMarker)
							} else {
								marker.onClick()
							}
							return true
						}
					}
				)
			}
			onReady()
		}
	}

	override fun setMapPadding (
		leftPx: Int,
		topPx: Int,
		rightPx: Int,
		bottomPx: Int
	) {
		// Each also returns its receiver unchanged, so leftPx still receives leftPx while the
		// lambdas store the other three sides.
		this.leftPx = leftPx
			.also { this.topPx = topPx }
			.also { this.rightPx = rightPx }
			.also { this.bottomPx = bottomPx }
		googleMap?.setPadding(leftPx, topPx, rightPx, bottomPx)
	}

	override fun addMarker(marker: MapMarker) {
		if (marker.toCluster) {
			MarkerClusterItem(marker).also {
				clusterItemsByMapMarker.set(marker, it)
				clusterManager?.addItem(it)
			}
			clusterManager?.cluster()
		} else {
			googleMap!!.addMarker(
				MarkerOptions().apply {
					position(
						LatLng(
							marker.position.latitude,
							marker.position.longitude
						)
					)
					icon(
						BitmapDescriptorFactory.fromBitmap(marker.icon)
					)
					// Centers the icon on the position rather than using the default bottom-center
					// anchor.
					anchor(0.5f, 0.5f)
				}
			)?.also { gMarker ->
				gMarkersByMapMarker.set(marker, gMarker)
				mapMarkersByGMarker
					.set(gMarker, marker)
			}
		}
	}

	/**
	 * Returns early when the marker was never added or was already removed; otherwise the drawn
	 * object is removed and its lookup entries are set to null.
	 */
	override fun removeMarker(marker: MapMarker) {
		if (marker.toCluster) {
			(clusterItemsByMapMarker.get(marker) ?: return)
				.also { clusterManager?.removeItem(it) }
				.also { clusterManager?.cluster() }
				.also { clusterItemsByMapMarker.set(marker, null) }
		} else {
			(gMarkersByMapMarker.get(marker) ?: return)
				.also { it.remove() }
				.also { gMarkersByMapMarker.set(marker, null) }
				.also { mapMarkersByGMarker.set(it, null) }
		}
	}

	override fun addPolyline(polyline: MapPolyline) {
		polylines.set(
			polyline,
			googleMap!!.addPolyline(
				PolylineOptions().apply {
					width(polyline.width)
					color(polyline.color)
					for (location in polyline.points) {
						add(
							LatLng(
								location.latitude,
								location.longitude
							)
						)
					}
				}
			)
		)
	}

	override fun removePolyline(polyline: MapPolyline) {
		(polylines.get(polyline) ?: return)
			.also { it.remove() }
			.also { polylines.set(polyline, null) }
	}

	override fun clear() {
		// Items are cleared from the cluster manager as well as from the map, and all four lookup
		// maps are emptied, so later removals find nothing.
		clusterManager?.clearItems()
		googleMap!!.clear()
		gMarkersByMapMarker.empty()
		mapMarkersByGMarker.empty()
		clusterItemsByMapMarker.empty()
		polylines.empty()
	}

	override fun moveCamera (
		position: Location,
		zoom: Float,
		toAnimate: Boolean
	) {
		if (googleMap == null) return
		val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
			LatLng(position.latitude, position.longitude),
			zoom
		)
		if (toAnimate) {
			googleMap!!.animateCamera(cameraUpdate, 512, null)
		} else {
			googleMap!!.moveCamera(cameraUpdate)
		}
	}

	override fun moveCameraToBounds (
		points: Collection<Location>,
		toAnimate: Boolean
	) {
		// Empty point collections are ignored, since LatLngBounds.Builder.build throws when
		// nothing was included.
		if (googleMap == null || points.isEmpty()) return
		val bounds = LatLngBounds.builder().apply {
			points.breakableForEach { point: Location ->
				include(
					LatLng(point.latitude, point.longitude)
				)
			}
		}.build()
		// Zero padding here; the map padding from setMapPadding still narrows the area the bounds
		// are fitted into.
		val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 0)
		if (toAnimate) {
			googleMap!!.animateCamera(cameraUpdate, 512, null)
		} else {
			googleMap!!.moveCamera(cameraUpdate)
		}
	}

	override fun setOnCameraMoveAction (
		onCameraMoveAction: (position: Location, zoom: Float) -> Unit
	) {
		this.onCameraMoveAction = onCameraMoveAction
	}

	override fun close() {
		gMarkersByMapMarker.empty()
		mapMarkersByGMarker.empty()
		polylines.empty()
		clusterManager = null
		googleMap = null
		mapView?.onPause()
		mapView?.onStop()
		mapView?.onDestroy()
		mapView = null
		context = null
	}
}
