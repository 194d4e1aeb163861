/*
 * Shows a map where the user picks a station and confirms it. On open it fetches all stations and
 * adds one marker per station; tapping a marker sets a new state holding that station's id. Each
 * state update loads the selected station, fills and slides in the bottom block, frames the camera
 * on the user and the station, and swaps marker icons; with no id it slides the block out. Between
 * resume and pause, location updates move a my-location marker and refresh the shared
 * lastKnownLocation. Pending work is kept in Cancelable fields that onClose cancels.
 */
package com.lanvovel.mellevo.ui.common.selectstationonmap

import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.stations.stationsApi
import com.lanvovel.mellevo.model.Station
import ic.android.app.thisApp
import ic.android.ms.maps.MapMarker
import ic.android.ms.maps.MapView
import ic.android.storage.res.getResBitmap
import ic.android.storage.res.getResString
import ic.android.system.screenDensityFactor
import ic.android.ui.activity.ext.getScreenSizePx
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.android.util.handler.globalHandler
import ic.design.task.Task
import ic.gui.anim.ValueAnimationCallback
import ic.gui.anim.interpolator.SmoothInterpolator
import ic.gui.anim.runner.globalAnimationRunner
import ic.ifaces.cancelable.Cancelable
import ic.struct.list.fromarray.ListFromArray
import ic.struct.map.editable.EditableMap
import ic.struct.map.editable.default_.DefaultEditableMap
import ic.struct.collection.ext.foreach.breakableForEach
import ic.system.funs.currentEpochTimeMs
import ic.util.geo.Location
import ic.util.geo.getDistanceInM
import ic.util.geo.lastKnownLocation
import ic.util.geo.lastKnownLocationTime
import ic.util.text.distance.formatDistance
import ic.util.time.Time
import ic.util.time.ext.compareTo
import ic.util.time.plus
import ua.mellevo.common.log.logDebug

/**
 * Subclasses supply onNotAuthorized and submit; this base class drives the map, the markers and
 * the selection block from SelectStationOnMapState.
 */
abstract class SelectStationOnMapViewCarrier : GenerativeViewCarrier.UnitTransition<SelectStationOnMapState>() {
    
    /**
     * The inflated layout must contain every id that the view getters below look up.
     */
    override fun initSubject(): View {
        return inflateView(R.layout.select_station_on_map)
    }

    /**
     * Each getter calls findViewById on every access, so it only works once subject exists, that
     * is after initSubject.
     */
    private val backButton: View
        get() = subject.findViewById(R.id.backButton)

    val mapView: MapView
        get() = subject.findViewById(R.id.mapView)

    private val myLocationButton: View
        get() = subject.findViewById(R.id.myLocationButton)
    
    private val selectedStationBlock: View
        get() = subject.findViewById(R.id.selectedStationBlock)

    private val selectedStationCityTextView: TextView
        get() = subject.findViewById(R.id.selectedStationCityTextView)

    private val selectedStationAddressTextView: TextView
        get() = subject.findViewById(R.id.selectedStationAddressTextView)

    private val distanceToSelectedStationTextView: TextView
        get() = subject.findViewById(R.id.distanceToSelectedStationTextView)

    private val submitButton: View
        get() = subject.findViewById(R.id.submitButton)
    
    /**
     * Any marker already stored for the station's id is removed before the new one is added, so
     * stationMarkers and the map hold at most one marker per station. Calling it again with a
     * different isSelected only swaps the icon.
     */
    fun updateMarker(
        station: Station,
        isSelected: Boolean,
    ) {
        stationMarkers[station.id]?.let(mapView::removeMarker)
        val marker = object : MapMarker(
            station.location,
            if (isSelected) getResBitmap(R.drawable.map_marker_station_selected)
            else getResBitmap(R.drawable.map_marker_station),
            false,
        ) {
            override fun onClick() {
                // The tap replaces the whole state, so any earlier selection is dropped in favour
                // of this station's id.
                state = SelectStationOnMapState(selectedStationId = station.id)
            }
        }
        stationMarkers[station.id] = marker
        mapView.addMarker(marker)
    }

    protected abstract fun onNotAuthorized()

    protected abstract fun submit(stationId: Long)

    override fun onOpen(subject: View) {
        val activity = this.activity
        backButton.setOnClickListener { activity.onBackPressed() }
        // Values are dp scaled to pixels; for example, 48 dp at a density factor of 2 gives 96 px.
        mapView.setMapPadding(
            (48 * screenDensityFactor).toInt(),
            (64 * screenDensityFactor).toInt(),
            (48 * screenDensityFactor).toInt(),
            (192 * screenDensityFactor).toInt(),
        )

        // Shared by the posted Runnable and the Task below, so onClose can stop the station
        // request before the post has run.
        var isCanceled = false
        // Posting defers the request to a later handler turn. The Task is assigned right after the
        // post, and the runnable clears it when it finally runs.
        globalHandler.post(object : Runnable {
            override fun run() {
                if (!isCanceled) {
                    getStationsDelayJob = null
                    // Every returned station gets an unselected marker; onFinish drops the job
                    // reference once the request ends.
                    getStationsJob = stationsApi.getStations(
                        onFinish = {
                            getStationsJob = null
                        },
                        onNotAuthorized = ::onNotAuthorized,
                        onNetworkFailure = ::onNetworkFailure,
                        onServerError = ::onServerError,
                        onSuccess = {
                            it.breakableForEach {
                                updateMarker(
                                    station = it,
                                    isSelected = false,
                                )
                            }
                        }
                    )
                }
            }
        })
        getStationsDelayJob = object : Task {
            override fun cancel() {
                isCanceled = true
            }
        }
        
        myLocationButton.setOnClickListener {
            // The target is read at click time, so it follows the location the listener in
            // onResume keeps writing.
            mapView.moveCamera(
                position = lastKnownLocation,
                toAnimate = true,
            )
        }
    }

    /**
     * Only one my-location marker is kept; each new position removes the previous one first.
     */
    private var myLocationMarker: MapMarker? = null

    override fun onResume() {
        // The stored location is shown only while it is at most 4 minutes old
        if (
            Time(currentEpochTimeMs) < (lastKnownLocationTime + 4 * 60 * 1000L)
        ) {
            // A local copy is taken so the marker is built from a single snapshot of the shared
            // value.
            val lastKnownLocation = lastKnownLocation
            myLocationMarker?.let(mapView::removeMarker)
            myLocationMarker = object : MapMarker(lastKnownLocation, getResBitmap(R.drawable.map_marker_my_location), false) {
                override fun onClick() {}
            }
            mapView.addMarker(myLocationMarker!!)
        }

        val locationManager = thisApp.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val locationListener: LocationListener = object : LocationListener {

            // Converts the platform location and stores it in lastKnownLocation, which
            // onUpdateState also uses for camera bounds and distance.
            override fun onLocationChanged(androidLocation: android.location.Location) {
                val location = Location(
                    latitudeInDegrees = androidLocation.latitude,
                    longitudeInDegrees = androidLocation.longitude,
                )
                lastKnownLocation = location
                myLocationMarker?.let(mapView::removeMarker)
                myLocationMarker = object : MapMarker(location, getResBitmap(R.drawable.map_marker_my_location), false) {
                    override fun onClick() {}
                }
                mapView.addMarker(myLocationMarker!!)
            }

            @Deprecated("Deprecated in Java")
            override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {
            }

            override fun onProviderEnabled(provider: String) {
            }

            override fun onProviderDisabled(provider: String) {
            }
        }
        listenLocationJob = try {
            // The arguments follow requestLocationUpdates(provider, minTimeMs, minDistanceM,
            // listener): updates come at least 1024 ms and 256 m apart. A missing permission
            // throws, which the catch below handles.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1024, 256f, locationListener)
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1024, 256f, locationListener)
            object : Task {
                override fun cancel() {
                    locationManager.removeUpdates(locationListener)
                }
            }
        } catch (th: Throwable) {
            // The network provider may already feed the listener, so it is still removed on pause.
            object : Task {
                override fun cancel() {
                    locationManager.removeUpdates(locationListener)
                }
            }
        }
    }

    /**
     * Stops location updates only; the my-location marker stays on the map.
     */
    override fun onPause() {
        listenLocationJob?.cancel()
        listenLocationJob = null
    }

    /**
     * Cancels the previous single-station request and the block animation first, so a late
     * response for an earlier selection cannot overwrite the new one.
     */
    override fun onUpdateState(subject: View, state: SelectStationOnMapState, transition: Unit?) {
        getStationJob?.cancel()
        selectedStationBlockAnimationJob?.cancel()
        
        if (state.selectedStationId != null) {
            // On success the block is measured at exact screen width with unspecified height, so
            // measuredHeight is valid for the offsets below even before layout.
            getStationJob = stationsApi.getStationById(
                stationId = state.selectedStationId,
                onFinish = { getStationJob = null }, 
                onNotAuthorized = ::onNotAuthorized, 
                onNetworkFailure = ::onNetworkFailure, 
                onServerError = ::onServerError, 
                onSuccess = { station ->
                    selectedStationCityTextView.text = station.city ?: ""
                    selectedStationAddressTextView.text = station.addressInCity ?: ""

                    selectedStationBlock.measure(
                        View.MeasureSpec.makeMeasureSpec(activity.getScreenSizePx().x, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.UNSPECIFIED,
                    )

                    fun setSelectedStationBlockAnimationPhase(phase: Float) {
                        // Phase runs from 0 to 1. For a block 300 px tall at phase 0.5, alpha is
                        // 0.5, the block sits 150 px below its place and the button 150 px above
                        // its own. The block becomes invisible only at exactly 0.
                        selectedStationBlock.alpha = phase
                        selectedStationBlock.visibility = if (phase > 0f) View.VISIBLE else View.INVISIBLE
                        selectedStationBlock.translationY =  ((1f - phase) * selectedStationBlock.measuredHeight).toInt().toFloat()
                        // The button rises by the block's height so it stays above the shown
                        // block.
                        myLocationButton.translationY = (-phase * selectedStationBlock.measuredHeight).toInt().toFloat()
                    }

                    selectedStationBlockAnimationJob = globalAnimationRunner.animateValue(
                        transition != null,
                        true,
                        selectedStationBlock.alpha,
                        1f,
                        512L,
                        SmoothInterpolator,
                        object : ValueAnimationCallback {
                            override fun onFrame(phase: Float) {
                                setSelectedStationBlockAnimationPhase(phase)
                            }

                            override fun onBreak() {}

                            override fun onCancel() {}

                            override fun onComplete() {}

                            override fun onStop() {}
                        }
                    )

                    mapView.moveCameraToBounds(
                        points = ListFromArray(
                            arrayOf(
                                lastKnownLocation,
                                station.location,
                            ),
                            true,
                        ),
                        toAnimate = transition != null,
                    )

                    selectedStation?.let {
                        // The previous selection goes back to the plain icon before the new
                        // station gets the selected one. If the same station is picked again, the
                        // second call replaces the same marker, so it ends up selected.
                        updateMarker(
                            station = it,
                            isSelected = false,
                        )
                    }
                    selectedStation = station
                    updateMarker(
                        station = station,
                        isSelected = true,
                    )

                    distanceToSelectedStationTextView.text = formatDistance(getDistanceInM(lastKnownLocation, station.location))
                }
            )

            // The listener is set at once, before the station loads, so submit can fire with the
            // id while the request is still in flight.
            submitButton.setOnClickListener { submit(stationId = state.selectedStationId) }

        } else {

            // Uses the same phase mapping as the selected branch; the state has no selection here.
            fun setSelectedStationBlockAnimationPhase(phase: Float) {
                selectedStationBlock.alpha = phase
                selectedStationBlock.visibility = if (phase > 0f) View.VISIBLE else View.INVISIBLE
                selectedStationBlock.translationY =  ((1f - phase) * selectedStationBlock.measuredHeight).toInt().toFloat()
                myLocationButton.translationY = (-phase * selectedStationBlock.measuredHeight).toInt().toFloat()
            }

            // The animation starts from the current alpha, so a half-shown block fades out from
            // where it is. The first argument is true only when a transition is passed.
            selectedStationBlockAnimationJob = globalAnimationRunner.animateValue(
                transition != null,
                true,
                selectedStationBlock.alpha,
                0f,
                512L,
                SmoothInterpolator,
                object : ValueAnimationCallback {
                    override fun onFrame(phase: Float) {
                        setSelectedStationBlockAnimationPhase(phase)
                    }

                    override fun onBreak() {}

                    override fun onCancel() {}

                    override fun onComplete() {}

                    override fun onStop() {}
                }
            )
        }
    }

    /**
     * Cancels the pending request and animation jobs; location updates are stopped separately in
     * onPause.
     */
    override fun onClose() {
        getStationsDelayJob?.cancel()
        getStationsDelayJob?.cancel()
        getStationsJob?.cancel()
        getStationsJob = null
        getStationJob?.cancel()
        getStationJob = null
        selectedStationBlockAnimationJob?.cancel()
        selectedStationBlockAnimationJob = null
    }

    fun onNetworkFailure() {
        // The long toast uses the application context, so it does not depend on the activity.
        val text = getResString(R.string.connectionFailure)
        logDebug { "text: \"$text\"" }
        Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
    }

    fun onServerError(message: String) {
        // The server's message is logged and shown as is.
        logDebug { "text: \"$message\"" }
        Toast.makeText(thisApp, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Each Cancelable field is non-null only while its work may still run; onFinish callbacks or
     * onClose reset it.
     */
    private var getStationsDelayJob: Cancelable? = null
    private var getStationsJob: Cancelable? = null
    private var getStationJob: Cancelable? = null
    private var selectedStationBlockAnimationJob: Cancelable? = null
    /**
     * The last station shown as selected, kept so its marker can be reverted when the selection
     * changes.
     */
    private var selectedStation: Station? = null
    private var listenLocationJob: Cancelable? = null
    /**
     * Keyed by station id so that updateMarker can find and remove a station's current marker.
     */
    private val stationMarkers: EditableMap<Long, MapMarker> = DefaultEditableMap()
}
