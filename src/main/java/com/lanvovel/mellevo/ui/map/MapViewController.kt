/*
 * Drives a map screen that shows station pins filtered by the services in the current state, a pin
 * for the user's own location and a bottom sheet for a tapped station. Every state set cancels any
 * pending station request, clears the station pins and asks stationsApi for stations matching the
 * checked services, adding one pin per result. Tapping a pin swaps it for a selected pin and fills
 * the sheet, and hiding the sheet swaps it back. Location updates arrive through
 * notifyLocationUpdated, while onSetState and onClose start and stop location listening on the
 * hosting activity, which must be an AbstractActivity.
 */
package com.lanvovel.mellevo.ui.map

import ic.struct.map.finite.ext.foreach.forEach
import android.Manifest
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.api.models.Service
import com.lanvovel.mellevo.io.stations.stationsApi
import com.lanvovel.mellevo.model.Station
import com.lanvovel.mellevo.ui.map.station.StationSheetViewController
import ic.android.app.thisApp
import ic.android.ms.maps.MapMarker
import ic.android.ms.maps.MapView
import ic.android.storage.res.getResBitmap
import ic.android.storage.res.getResString
import ic.android.system.screenDensityFactor
import ic.android.ui.activity.AbstractActivity
import ic.android.ui.activity.ext.permissions.isPermissionGranted
import ic.android.ui.view.container.ContainerView
import ic.android.ui.view.control.gen.BaseGenerativeSetStateViewController
import ic.base.throwables.NotSupportedException
import ic.ifaces.cancelable.Cancelable
import ic.struct.map.editable.EditableMap
import ic.struct.map.editable.default_.DefaultEditableMap
import ic.struct.set.editable.EditableSet
import ic.struct.set.editable.default_.DefaultEditableSet
import ic.struct.set.finite.FiniteSet
import ic.util.geo.Location
import ic.util.geo.lastKnownLocation
import ua.mellevo.common.log.logDebug

abstract class MapViewController : BaseGenerativeSetStateViewController<MapState>() {

    /**
     * Called from the location-disabled button's click listener.
     */
    protected abstract fun requestLocationPermission()

    protected abstract fun goToFilter(selectedServices: FiniteSet<Service>)

    protected abstract fun goToAuthorization()

    override fun initSubject(): View = LayoutInflater.from(environment.context).inflate(R.layout.map, environment.parentView, false)

    /**
     * Each of these getters looks its view up in subject on every access, so they only work after
     * initSubject has inflated the layout.
     */
    private val mapView get() = subject.findViewById<MapView>(R.id.mapView)

    private val backButton get() = subject.findViewById<View>(R.id.backButton)

    private val stationLayoutContainer get() = subject.findViewById<ContainerView>(R.id.stationLayoutContainer)

    private val myLocationButton get() = subject.findViewById<View>(R.id.myLocationButton)

    private val locationDisabledButton get() = subject.findViewById<View>(R.id.locationDisabledButton)

    private val filtersButton get() = subject.findViewById<View>(R.id.filtersButton)

    /**
     * The sheet that shows the tapped station; it is hosted in stationLayoutContainer by onOpen.
     */
    private val stationLayoutViewCarrier = object : StationSheetViewController() {
        override fun onHide() {
            // Puts the selected station back as an ordinary unselected pin, which also registers
            // it again in stationMarkers, and clears both selection fields together.
            val stationMarker = selectedStationMarker
            val station = selectedStation
            if (station != null && stationMarker != null) {
                mapView.removeMarker(stationMarker)
                addStationMarker(station)
                selectedStationMarker = null
                selectedStation = null
            }
        }

        override fun goToAuthorization(): Unit = this@MapViewController.goToAuthorization()
    }

    private var myLocationMarker: MapMarker? = null

    /**
     * selectedStationMarker and selectedStation are set together on a pin tap and cleared together
     * in onHide, so both are non-null only while a station is selected.
     */
    private var selectedStationMarker: MapMarker? = null

    private var selectedStation: Station? = null

    /**
     * Unselected station pins keyed by station id, kept so that onSetState can remove them from
     * the map.
     */
    private val stationMarkers: EditableMap<Long, MapMarker> = DefaultEditableMap()

    override fun onOpen() {

        backButton.setOnClickListener {
            (environment.context as Activity).onBackPressed()
        }

        mapView.apply {
            // Padding values are in dp and are scaled to pixels, so at a density factor of 2 the
            // 192 becomes 384 px.
            setMapPadding(
                (screenDensityFactor * 48).toInt(),
                (64 * screenDensityFactor).toInt(),
                (48 * screenDensityFactor).toInt(),
                (192 * screenDensityFactor).toInt()
            )
            moveCamera(Location(49.0383781, 31.4491026), 5.0f, false)
        }

        stationLayoutContainer.setContentView(stationLayoutViewCarrier)
        // The sheet starts hidden until a station pin is tapped.
        stationLayoutViewCarrier.hide(toAnimate = false)

        myLocationButton.setOnClickListener {
            mapView.moveCamera(lastKnownLocation, toAnimate = false)
        }

        locationDisabledButton.setOnClickListener {
            requestLocationPermission()
        }

        filtersButton.setOnClickListener {
            goToFilter(state.selectedServices)
        }
    }

    fun notifyLocationUpdated(location: Location): Unit = updateMyLocationMarker(location)

    fun notifyLocationPermissionGranted() {
        // Re-applies the current state so onSetState runs again, sees the granted permission,
        // swaps the buttons and starts listening for location.
        setState(state, Unit)
    }

    fun notifyLocationPermissionDenied() {
    }

    private fun updateMyLocationMarker(location: Location) {
        // Updates that arrive while the screen is closed are dropped, because the map views may
        // not be usable then.
        if (!isOpen) return
        if (myLocationMarker != null) mapView.removeMarker(myLocationMarker!!)
        myLocationMarker = object : MapMarker(
            location,
            getResBitmap(R.drawable.map_marker_my_location),
            false
        ) {
            override fun onClick() {
            }
        }
        mapView.addMarker(myLocationMarker!!)
    }

    private fun addStationMarker(station: Station) {
        val stationMarker = object : MapMarker(
            position = station.location,
            icon = getResBitmap(R.drawable.pin_station_unselected),
            toCluster = true
        ) {
            override fun onClick() {
                // Any open sheet is hidden first, so the previous selection is closed out before
                // this station takes its place.
                if (stationLayoutViewCarrier.isOpen) {
                    stationLayoutViewCarrier.hide(toAnimate = true)
                }
                stationLayoutViewCarrier.setStation(station)
                stationLayoutViewCarrier.collapse(toAnimate = true)
                // The tapped pin is swapped for a "selected" pin until the sheet is hidden
                mapView.removeMarker(this)
                // The entry is nulled because the unselected pin is no longer on the map; the
                // selected pin is tracked only through selectedStationMarker.
                stationMarkers.set(station.id, null)
                val selectedMarker = object : MapMarker(
                    position = station.location,
                    icon = getResBitmap(R.drawable.pin_station_selected),
                    toCluster = true
                ) {
                    override fun onClick() {
                        stationLayoutViewCarrier.hide(toAnimate = true)
                    }
                }
                mapView.addMarker(selectedMarker)
                selectedStation = station
                selectedStationMarker = selectedMarker
            }
        }
        mapView.addMarker(stationMarker)
        // Registering the pin here is what lets the next onSetState remove it.
        stationMarkers.set(station.id, stationMarker)
    }

    private var getStationsTask: Cancelable? = null

    override fun onSetState(state: MapState) {
        // Cancelling stops a slow earlier request from adding pins for an outdated service filter.
        getStationsTask?.cancel()
        getStationsTask = null
        // Pins are removed from the map before the map of references is emptied, because emptying
        // it first would leave them unreachable on the map.
        stationMarkers.forEach { _, stationMarker ->  mapView.removeMarker(stationMarker) }
        stationMarkers.empty()
        val checkedServices: EditableSet<Service> = DefaultEditableSet()
        // Only services whose isCheck flag is set are sent to the request.
        state.selectedServices.forEach { service ->
            if (service.isCheck) checkedServices.add(service)
        }
        getStationsTask = stationsApi.getStations(
            services = checkedServices,
            onFinish = { getStationsTask = null },
            onNotAuthorized = this::goToAuthorization,
            onNetworkFailure = this::onNetworkFailure,
            onServerError = this::onServerError,
            onSuccess = { stations ->
                stations.forEach { station ->
                    if (station.id != selectedStation?.id) addStationMarker(station)
                }
            }
        )
        // Visibility of the two location buttons follows the coarse location permission, checked
        // again on every state set.
        val hasLocationPermission = (environment.context as Activity).isPermissionGranted(
            permission = Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (hasLocationPermission) {
            myLocationButton.visibility = View.VISIBLE
            locationDisabledButton.visibility = View.GONE
            val activity = environment.context as Activity
            // Location listening is only available on AbstractActivity, so any other host throws
            // here with its class name.
            if (activity !is AbstractActivity) {
                throw NotSupportedException.Runtime("className: ${activity::class.qualifiedName ?: "Unknown"}")
            }
            activity.startListenLocation()
        } else {
            myLocationButton.visibility = View.GONE
            locationDisabledButton.visibility = View.VISIBLE
        }
    }

    override fun onClose() {
        // Cancelling before closing keeps a late response from adding pins to a closed map.
        getStationsTask?.cancel()
        getStationsTask = null
        val activity = environment.context as Activity
        if (activity !is AbstractActivity) {
            throw NotSupportedException.Runtime("className: ${activity::class.qualifiedName ?: "Unknown"}")
        }
        activity.stopListenLocation()
        stationLayoutContainer.close()
    }

    private fun onNetworkFailure() {
        // Network failures show a generic localized message, while server errors in onServerError
        // show the server's own message text.
        val text = getResString(R.string.connectionFailure)
        logDebug { "text: \"$text\"" }
        Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
    }

    private fun onServerError(message: String) {
        logDebug { "text: \"$message\"" }
        Toast.makeText(thisApp, message, Toast.LENGTH_LONG).show()
    }
}
