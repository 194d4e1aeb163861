/*
 * Shows a map of station pins loaded from the stations API, filtered by the services checked in
 * the state, plus a marker for the user's own position. Each state update cancels any pending
 * station request, removes every station pin and the selected pin, and fetches the stations again.
 * It also shows either the my-location button or the location-disabled button, depending on
 * permission, and registers location updates once. Tapping a pin swaps it for a selected pin and
 * opens the station sheet; when the sheet hides, the regular pin comes back. onClose cancels the
 * station request and the location updates.
 */
package com.lanvovel.mellevo.ui.map

import android.Manifest
import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.api.models.Service
import com.lanvovel.mellevo.io.stations.stationsApi
import com.lanvovel.mellevo.model.Station
import com.lanvovel.mellevo.ui.map.station.StationSheetViewCarrier
import ic.android.application.BaseApplication
import ic.android.platformservices.maps.MapMarker
import ic.android.platformservices.maps.MapView
import ic.android.storage.res.strings.getResString
import ic.android.ui.activity.BaseActivity
import ic.android.ui.activity.ext.isPermissionGranted
import ic.android.ui.viewcarrier.CarrierView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.android.util.getResBitmap
import ic.android.util.geo.lastKnownLocation
import ic.android.util.geo.lastKnownLocationTime
import ic.android.util.units.screenDensity
import ic.base.throwables.Skip
import ic.interfaces.cancelable.Cancelable
import ic.interfaces.iterable.ext.forEach
import ic.struct.list.fromjlist.ListFromJavaList
import ic.struct.map.editable.EditableMap
import ic.struct.map.editable.hash.HashMap
import ic.struct.set.countable.CountableSet
import ic.util.geo.Location
import ic.util.log.LogLevel
import ic.util.log.Logger
import ic.util.time.Time
import ic.util.time.plus
import android.location.Location as AndroidLocation

/**
 * Subclasses supply the navigation for permission requests, authorization and the filter screen;
 * state updates carry only Unit, so every update reloads all stations.
 */
abstract class MapViewCarrier : GenerativeViewCarrier.UnitTransition<MapState>() {

    protected abstract fun requestLocationPermission()

    protected abstract fun goToAuthorization()

    protected abstract fun goToFilter(
        selectedServices: CountableSet<Service>
    )

    /**
     * Holds the in-flight station request; onComplete sets it back to null, so cancel only reaches
     * a request that is still pending.
     */
    private var getStationsTask: Cancelable? = null
    /**
     * Non-null once location updates are registered, which keeps later state updates from
     * registering the listener twice; only onClose cancels and clears it.
     */
    private var listenLocationTask: Cancelable? = null

    /**
     * Starts a state update so that onUpdateState can see the new permission, switch the buttons
     * and start listening for location.
     */
    fun notifyLocationPermissionGranted() {
        updateState(Unit)
    }

    /**
     * Denial changes nothing, so the location-disabled button stays visible and can request
     * permission again.
     */
    fun notifyLocationPermissionDenied() {}

    private var myLocationMarker: MapMarker? = null

    /**
     * Removes the previous marker before adding the new one, so the map keeps at most one
     * my-location marker; unlike station pins, it is built with toCluster = false.
     */
    internal fun updateMyLocationMarker(location: Location) {
        if (myLocationMarker != null) {
            subject.findViewById<MapView>(R.id.mapView)
                .removeMarker(myLocationMarker!!)
        }
        myLocationMarker = object : MapMarker(
            location,
            getResBitmap(R.drawable.map_marker_my_location),
            toCluster = false
        ) {
            override fun onClick() {}
        }
        subject.findViewById<MapView>(R.id.mapView)
            .addMarker(myLocationMarker!!)
    }

    /**
     * Set together with selectedStationMarker in a station pin's click handler, and cleared
     * together in onHide and onUpdateState.
     */
    internal var selectedStation: Station? = null
    internal var selectedStationMarker: MapMarker? = null

    internal val stationLayoutViewCarrier = object : StationSheetViewCarrier() {
        override fun goToAuthorization() {
            this@MapViewCarrier.goToAuthorization()
        }

        // If a station is selected, removes its highlighted pin and re-adds a regular pin through
        // addStationMarker, which also restores its entry in stationMarkers. If either field is
        // null, nothing changes.
        override fun onHide() {
            val selectedStationMarker =
                this@MapViewCarrier.selectedStationMarker
            val selectedStation =
                this@MapViewCarrier.selectedStation
            if (selectedStationMarker != null && selectedStation != null) {
                this@MapViewCarrier.subject.findViewById<MapView>(R.id.mapView)
                    .removeMarker(selectedStationMarker)
                addStationMarker(selectedStation)
                this@MapViewCarrier.selectedStation =
                    null
                this@MapViewCarrier.selectedStationMarker =
                    null
            }
        }
    }

    /**
     * Maps each station id to its regular pin; while a station is selected, its entry is set to
     * null.
     */
    internal var stationMarkers: EditableMap<Long, MapMarker> = HashMap()

    override fun initSubject() = inflateView(R.layout.map)

    /**
     * The cast throws ClassCastException if the hosting activity is not a BaseActivity.
     */
    override val activity: BaseActivity get() = super.activity as BaseActivity

    override fun onOpen(subject: View) {
        subject.findViewById<ImageView>(R.id.backButton)
            .setOnClickListener {
                activity.onBackPressed()
            }
        // Padding is given in density-independent units and converted to pixels; at a screen
        // density of 2.0 the bottom value 192 becomes 384 px.
        subject.findViewById<MapView>(R.id.mapView)
            .setMapPadding(
                left = (48 * screenDensity).toInt(),
                top = (64 * screenDensity).toInt(),
                right = (48 * screenDensity).toInt(),
                bottom = (192 * screenDensity).toInt()
            )
        subject.findViewById<CarrierView>(R.id.stationLayoutContainer)
            .setViewCarrier(
                stationLayoutViewCarrier
            )
        // The sheet starts hidden without animation until a pin is tapped.
        stationLayoutViewCarrier.hide(animate = false)
        // Moves the camera to lastKnownLocation whatever its age, unlike the marker, which is
        // shown only for a fresh fix.
        subject.findViewById<ImageView>(R.id.myLocationButton)
            .setOnClickListener {
                val mapView = subject.findViewById<MapView>(R.id.mapView)
                mapView.moveCamera(
                    target = lastKnownLocation,
                    animate = true
                )
            }
        subject.findViewById<ImageView>(R.id.locationDisabledButton)
            .setOnClickListener {
                requestLocationPermission()
            }
        subject.findViewById<ImageView>(R.id.filtersButton)
            .setOnClickListener {
                goToFilter(state.selectedServices)
            }
    }

    internal fun addStationMarker(station: Station) {
        val location = station.location
        val icon = getResBitmap(R.drawable.pin_station_unselected)
        // lateinit is needed because the click handler removes the very marker object it belongs
        // to.
        lateinit var stationMarker: MapMarker
        stationMarker = object : MapMarker(location, icon, true) {
            override fun onClick() {
                // An open sheet is hidden before the new station is loaded into it and collapsed.
                if (stationLayoutViewCarrier.isOpen) {
                    stationLayoutViewCarrier.hide(animate = true)
                }
                stationLayoutViewCarrier.setStation(station)
                stationLayoutViewCarrier.collapse(animate = true)
                subject.findViewById<MapView>(R.id.mapView)
                    .removeMarker(stationMarker)
                // The regular pin is off the map while the station is selected; onHide puts it
                // back.
                stationMarkers[station.id] = null
                val location = station.location
                val icon = getResBitmap(R.drawable.pin_station_selected)
                val selectedStationMarker = object : MapMarker(location, icon, true) {
                    // Tapping the selected pin only hides the sheet; onHide then swaps the regular
                    // pin back in.
                    override fun onClick() {
                        stationLayoutViewCarrier.hide(animate = true)
                    }
                }
                subject.findViewById<MapView>(R.id.mapView)
                    .addMarker(selectedStationMarker)
                this@MapViewCarrier
                    .selectedStation = station
                this@MapViewCarrier
                    .selectedStationMarker = selectedStationMarker
            }
        }
        subject.findViewById<MapView>(R.id.mapView)
            .addMarker(stationMarker)
        stationMarkers[station.id] = stationMarker
    }

    override fun onUpdateState(
        subject: View,
        state: MapState,
        update: Unit
    ) {
        // The old request is cancelled first, so its results cannot add pins after the markers are
        // cleared.
        getStationsTask?.cancel()
        getStationsTask = null
        selectedStationMarker?.let {
            subject.findViewById<MapView>(R.id.mapView)
                .removeMarker(it)
        }
        selectedStationMarker = null
        selectedStation = null
        stationMarkers.forEach {
            subject.findViewById<MapView>(R.id.mapView)
                .removeMarker(it.second)
        }
        stationMarkers.empty()
        // Only services whose isCheck is true are sent. A service whose isCheck throws Skip is
        // left out instead of stopping the loop.
        val checkedServices = ArrayList<Service>()
        state.selectedServices.forEach { service ->
            try {
                if (service.isCheck) {
                    checkedServices.add(service)
                }
            } catch (skip: Skip) {}
        }
        // Each returned station gets a regular pin through addStationMarker. Errors go to the
        // subclass hook or to the toast methods below.
        getStationsTask = stationsApi.getStations(
            selectedServices = ListFromJavaList(checkedServices),
            onComplete = { getStationsTask = null },
            onRequiredUserAuth = this@MapViewCarrier::goToAuthorization,
            onNetworkFailure = this@MapViewCarrier::onNetworkFailure,
            onServerError = this@MapViewCarrier::onServerError,
            onSuccess = { stations ->
                stations.forEach { station ->
                    addStationMarker(station)
                }
            }
        )
        // The location buttons and listening depend on both coarse and fine location permission
        // being granted.
        if (activity.isPermissionGranted(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )) {
            subject.findViewById<ImageView>(R.id.myLocationButton)
                .visibility = View.VISIBLE
            subject.findViewById<ImageView>(R.id.locationDisabledButton)
                .visibility = View.GONE
            if (listenLocationTask == null) {
                // requestLocationUpdates takes minDistance in meters and minTime in milliseconds,
                // so updates come at most about once a second and only after a move of 256 m.
                val minDistance = 256f
                // The last known location is shown right away if it is less than four minutes old
                val freshLocationTime =
                    Time(System.currentTimeMillis()).asJavaDate < (lastKnownLocationTime + 240000L).asJavaDate
                // A stale last location is not shown, so the marker waits for the first fix from
                // the listener.
                if (freshLocationTime) {
                    updateMyLocationMarker(lastKnownLocation)
                }
                val locationManager =
                    BaseApplication.instance.getSystemService(Context.LOCATION_SERVICE)
                            as LocationManager
                val locationListener: LocationListener =
                    object : LocationListener {
                        override fun onLocationChanged(androidLocation: AndroidLocation) {
                            val location = Location(
                                androidLocation.latitude,
                                androidLocation.longitude
                            )
                            // Storing the fix in lastKnownLocation lets the my-location button
                            // move the camera to it.
                            lastKnownLocation = location
                            updateMyLocationMarker(location)
                        }
                        override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {}
                        override fun onProviderEnabled(provider: String) {}
                        override fun onProviderDisabled(provider: String) {}
                    }
                try {
                    // Both providers feed the same listener, so a fix from either one moves the
                    // marker.
                    locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        1024L,
                        minDistance,
                        locationListener
                    )
                    locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        1024L,
                        minDistance,
                        locationListener
                    )
                    // A single cancel removes the listener from both providers.
                    listenLocationTask = object : Cancelable {
                        override fun cancel() {
                            locationManager
                                .removeUpdates(
                                    locationListener
                                )
                        }
                    }
                } catch (e: Throwable) {
                    // If either registration throws, for example a SecurityException or an
                    // IllegalArgumentException for a missing provider, any registration already
                    // made is undone. listenLocationTask stays null, so the next state update
                    // tries again.
                    locationManager.removeUpdates(locationListener)
                    val logger = Logger.global
                    if (logger.isLogLevelEnabled(LogLevel.Warning)) {
                        logger.implementLog(LogLevel.Warning, "listenLocation", e)
                    }
                }
            }
        } else {
            // Without permission, only the button that asks for permission is shown.
            subject.findViewById<ImageView>(R.id.myLocationButton)
                .visibility = View.GONE
            subject.findViewById<ImageView>(R.id.locationDisabledButton)
                .visibility = View.VISIBLE
        }
    }

    /**
     * Stops network and location work and closes the sheet container; the markers and selection
     * fields are left as they are.
     */
    override fun onClose() {
        getStationsTask?.cancel()
        getStationsTask = null
        listenLocationTask?.cancel()
        listenLocationTask = null
        subject.findViewById<CarrierView>(R.id.stationLayoutContainer)
            .close()
    }

    /**
     * Shows the generic connection-failure string as a long toast; the text is also logged at
     * Debug level when that level is enabled.
     */
    internal fun onNetworkFailure() {
        val message = getResString(R.string.connectionFailure)
        val logger = Logger.global
        if (logger.isLogLevelEnabled(LogLevel.Debug)) {
            logger.implementLog(LogLevel.Debug, "showToast", "text: \"$message\"")
        }
        Toast.makeText(BaseApplication.instance, message, Toast.LENGTH_LONG).show()
    }

    /**
     * The server's message is shown unchanged, with the same Debug logging as a network failure.
     */
    internal fun onServerError(message: String) {
        val logger = Logger.global
        if (logger.isLogLevelEnabled(LogLevel.Debug)) {
            logger.implementLog(LogLevel.Debug, "showToast", "text: \"$message\"")
        }
        Toast.makeText(BaseApplication.instance, message, Toast.LENGTH_LONG).show()
    }
}
