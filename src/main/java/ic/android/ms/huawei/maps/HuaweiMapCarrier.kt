/*
 * Adapts a Huawei Maps MapView to the MapCarrier interface. initView must run first to create the
 * view. open then starts the view's lifecycle and fetches the map asynchronously, and only after
 * onReady can the methods that use huaweiMap!! run. Two maps link each MapMarker to its native
 * marker and each native marker id back to its MapMarker, so marker clicks reach the right object;
 * polylines are tracked the same way. Padding is kept in fields so it can be set before the map
 * exists. close clears all bookkeeping and tears down the view.
 */
package ic.android.ms.huawei.maps

import android.content.Context
import android.view.View

import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapView
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLngBounds
import com.huawei.hms.maps.model.MapStyleOptions
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import com.huawei.hms.maps.model.Polyline
import com.huawei.hms.maps.model.PolylineOptions

import ic.android.ms.maps.MapCarrier
import ic.android.ms.maps.MapMarker
import ic.android.ms.maps.MapPolyline
import ic.ifaces.cancelable.Cancelable
import ic.struct.collection.Collection
import ic.struct.collection.ext.count.isEmpty
import ic.struct.collection.ext.foreach.breakableForEach
import ic.struct.map.editable.EditableMap
import ic.struct.map.editable.default_.DefaultEditableMap
import ic.util.geo.Location

class HuaweiMapCarrier : MapCarrier {

    private var mapView: MapView? = null
    private var huaweiMap: HuaweiMap? = null

    /**
     * Stored so that padding set before getMapAsync returns is still applied in open's callback.
     */
    private var leftPx: Int = 0
    private var topPx: Int = 0
    private var rightPx: Int = 0
    private var bottomPx: Int = 0

    /**
     * removeMarker finds the native marker through this map; removed entries are set to null
     * rather than deleted.
     */
    private val gMarkersByMapMarker: EditableMap<MapMarker, Marker?> = DefaultEditableMap()
    /**
     * Reverse lookup keyed by native marker id, used by the click listener to find the MapMarker.
     */
    private val mapMarkersByHMarkerId: EditableMap<String, MapMarker?> = DefaultEditableMap()

    private val polylines: EditableMap<MapPolyline, Polyline?> = DefaultEditableMap()

    /**
     * Defaults to a no-op, so camera moves before setOnCameraMoveAction is called do nothing.
     */
    private var onCameraMoveAction: (Location, Float) -> Unit = { _, _ -> }

    private var clusterPendingJob: Cancelable? = null

    override fun initView(context: Context): View = MapView(context).also { view ->
        mapView = view
    }

    override fun open(
        styleResId: Int,
        onReady: () -> Unit,
    ) {
        // Throws if initView has not been called first.
        val mapView = this.mapView!!
        // Drives the view through create, start and resume in that order; null means there is no
        // saved state to restore.
        mapView.onCreate(null)
        mapView.onStart()
        mapView.onResume()

        // The callback fires later, so addMarker, addPolyline and clear throw if they are called
        // before onReady.
        mapView.getMapAsync { map ->
            this.huaweiMap = map

            map.uiSettings.isMapToolbarEnabled = false
            map.uiSettings.isZoomGesturesEnabled = true
            map.uiSettings.isScrollGesturesEnabled = true
            map.setPadding(leftPx, topPx, rightPx, bottomPx)

            // A resource id of 0 means keep the default style.
            if (styleResId != 0) {
                map.setMapStyle(MapStyleOptions.loadRawResourceStyle(mapView.context, styleResId))
            }

            map.setOnCameraMoveListener {
                onCameraMoveAction(
                    Location(
                        latitude = map.cameraPosition.target.latitude,
                        longitude = map.cameraPosition.target.longitude,
                    ),
                    map.cameraPosition.zoom,
                )
            }

            // A click on an id with no MapMarker does nothing. Returning true consumes the event,
            // so the SDK's default click handling does not run.
            map.setOnMarkerClickListener { hMarker ->
                val marker = mapMarkersByHMarkerId.get(hMarker.id)
                marker?.onClick()
                true
            }

            onReady()
        }
    }

    override fun addMarker(
        marker: MapMarker,
    ) {
        val hMarker = huaweiMap!!.addMarker(
            MarkerOptions().apply {
                position(LatLng(marker.position.latitude, marker.position.longitude))
                icon(BitmapDescriptorFactory.fromBitmap(marker.icon))
                // Centres the icon on the position rather than anchoring it at its bottom edge.
                anchor(0.5f, 0.5f)
            }
        )
        gMarkersByMapMarker.set(marker, hMarker)
        mapMarkersByHMarkerId.set(hMarker.id, marker)
    }

    override fun removeMarker(
        marker: MapMarker,
    ) {
        // A marker that is unknown or already removed returns here, so removing it twice is
        // harmless.
        val hMarker = gMarkersByMapMarker.get(marker) ?: return
        gMarkersByMapMarker.set(marker, null)
        mapMarkersByHMarkerId.set(hMarker.id, null)
        hMarker.remove()
    }


    override fun setMapPadding(
        leftPx: Int,
        topPx: Int,
        rightPx: Int,
        bottomPx: Int
    ) {
        this.leftPx = leftPx
        this.topPx = topPx
        this.rightPx = rightPx
        this.bottomPx = bottomPx

        // Before the map is ready, the values are only stored and open applies them later.
        this.huaweiMap?.setPadding(leftPx, topPx, rightPx, bottomPx)
    }


    override fun addPolyline(
        polyline: MapPolyline,
    ) {
        val polylineOptions = PolylineOptions()
        polylineOptions.width(polyline.width)
        polylineOptions.color(polyline.color)
        polyline.points.forEach {
            polylineOptions.add(LatLng(it.latitude, it.longitude))
        }

        val gPolyline = huaweiMap!!.addPolyline(polylineOptions)
        polylines.set(polyline, gPolyline)
    }

    override fun removePolyline(
        polyline: MapPolyline,
    ) {
        val gPolyline = polylines.get(polyline) ?: return
        gPolyline.remove()
        polylines.set(polyline, null)
    }

    override fun clear() {
        huaweiMap!!.clear()
        gMarkersByMapMarker.empty()
        mapMarkersByHMarkerId.empty()
        polylines.empty()
    }

    override fun moveCamera(position: Location, zoom: Float, toAnimate: Boolean) {
        if (huaweiMap == null) return

        val update =
            CameraUpdateFactory.newLatLngZoom(LatLng(position.latitude, position.longitude), zoom)
        // Animated moves last 512 ms, and no completion callback is passed.
        if (toAnimate) huaweiMap!!.animateCamera(update, 512, null)
        else huaweiMap!!.moveCamera(update)
    }

    override fun moveCameraToBounds(
        points: Collection<Location>,
        toAnimate: Boolean,
        ) {
        // Skips the move when there is no map yet or no points to frame.
        if (huaweiMap == null || points.isEmpty()) return
        val boundsBuilder = LatLngBounds.builder()
        points.breakableForEach { boundsBuilder.include(LatLng(it.latitude, it.longitude)) }
        val update =
            CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 0)
        if (toAnimate) huaweiMap!!.animateCamera(update, 512, null)
        else huaweiMap!!.moveCamera(update)
    }

    override fun setOnCameraMoveAction(
        onCameraMoveAction: (Location, Float) -> Unit,
    ) {
        this.onCameraMoveAction = onCameraMoveAction
    }

    /**
     * Pause, stop and destroy reverse open's lifecycle order. After this runs, initView must be
     * called again before open.
     */
    override fun close() {
        gMarkersByMapMarker.empty()
        mapMarkersByHMarkerId.empty()
        polylines.empty()

        clusterPendingJob?.cancel()
        clusterPendingJob = null

        huaweiMap = null

        mapView?.onPause()
        mapView?.onStop()
        mapView?.onDestroy()
        mapView = null
    }

}
