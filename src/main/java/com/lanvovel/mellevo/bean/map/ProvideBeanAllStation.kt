/*
 * Drives a map of stations, with this bean acting as the view for a StationPresenter's wait,
 * failure and success callbacks. nearestStation and allStation inject dependencies and check for a
 * device location, then start a presenter request. getSuccess rebuilds the map from the returned
 * list: one tappable marker per station plus one at the current location. Tapping a station opens
 * an overlay for it and fits the camera to the user and that station. mapView (set for example
 * through init) and providerLoading are force-unwrapped, so both must be assigned before a request
 * starts.
 */
package com.lanvovel.mellevo.bean.map

import android.location.LocationListener
import android.os.Bundle
import android.graphics.BitmapFactory
import android.widget.FrameLayout
import android.widget.Toast

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.api.core.BaseView
import com.lanvovel.mellevo.api.models.Service
import com.lanvovel.mellevo.api.models.Station
import com.lanvovel.mellevo.api.presenter.StationPresenter
import com.lanvovel.mellevo.bean.core.BeanMap
import com.lanvovel.mellevo.bean.dialog.ProviderBeanDialogLoading
import com.lanvovel.mellevo.io.account.authorizationHeader
import com.lanvovel.mellevo.ui.stationsmap_old.stationblock.StationBlockViewCarrier

import ic.android.app.thisApp
import ic.android.ms.maps.MapMarker
import ic.android.ms.maps.MapView
import ic.android.system.screenDensityFactor
import ic.android.ui.activity.ext.overlays.addOverlayView
import ic.android.ui.viewcarrier.ViewCarrier
import ic.ifaces.action.Action
import ic.ifaces.action.donothing.DoNothingAction
import ic.ifaces.cancelable.Cancelable
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.util.geo.Location

import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logError

open class ProvideBeanAllStation : BeanMap(), BaseView<Any?>, LocationListener {

    /**
     * The presenter delivers an untyped result, which is cast and passed to the typed overload.
     * The cast checks only that the value is a list or null, not the types of its elements.
     */
    override fun getSuccess(value: Any?) {
        getSuccess(value as List<Station?>?)
    }

    @JvmField
    var providerLoading: ProviderBeanDialogLoading? = null

    /**
     * Handle for the station overlay opened by the latest marker tap. It is cancelled before a new
     * overlay is added, so only one overlay is open at a time.
     */
    private var shownStationBlock: Cancelable? = null

    /**
     * Mirrors the station markers added by getSuccess. It is emptied together with the map at the
     * start of each rebuild.
     */
    var markers: EditableList<MapMarker> = DefaultEditableList()

    override fun showWait() {
        logDebug()
        providerLoading!!.showDialog(this)
    }

    override fun removeWait() {
        logDebug()
        providerLoading!!.dismissDialog(this)
    }

    override fun onNotAuthorized() {

    }

    override fun onFailure(appErrorMessage: String) {
        logError { appErrorMessage }
    }


    /**
     * Clears the map and markers and sets 48 dp of padding on every side; at a density factor of 3
     * that is 144 px. It reads the location before looking at the list. A null or empty list
     * leaves the map cleared with no markers, not even the location marker. Otherwise the first
     * station is also stored in the inherited station field.
     */
    open fun getSuccess(stations: List<Station?>?) {

        markers.empty()

        mapView!!.clear()
        mapView!!.setMapPadding(
            (48 * screenDensityFactor).toInt(), (48 * screenDensityFactor).toInt(),
            (48 * screenDensityFactor).toInt(), (48 * screenDensityFactor).toInt()
        )

        val location = getLocation(this)

        stations?.let {

            if (it.isEmpty()) return

            station = it[0]

            it.forEach { station ->

                val marker =
                    object :
                        MapMarker(
                            Location(
                                station!!.coordinates?.lat ?: 0.0, station.coordinates?.lng ?: 0.0
                            ),
                            BitmapFactory.decodeResource(
                                thisApp.resources,
                                R.mipmap.gas_station_mark
                            )!!, false
                        ) {
                        // The tap handler captures the location read when the list arrived. The
                        // camera bounds therefore use where the user was at that time, not a later
                        // fix.
                        public override fun onClick() {
                            shownStationBlock?.cancel()

                            shownStationBlock =
                                activity.addOverlayView(StationBlockViewCarrier().open(ViewCarrier.Environment(activity, null), station!!), FrameLayout.LayoutParams(
                                    -1, -1
                                )
                                )

                            // The bounds span two points, the user's location and the tapped
                            // station, so the camera frames both together.
                            val locations: EditableList<Location> = DefaultEditableList()
                            locations.add(
                                    Location(
                                        location!!.latitude,
                                        location.longitude
                                    )
                                )
                            locations.add(
                                    Location(
                                        station.coordinates?.lat ?: 0.0,
                                        station.coordinates?.lng ?: 0.0
                                    )
                                )
                            this@ProvideBeanAllStation.mapView!!.moveCameraToBounds(locations, true)

                            cleanMap()
                            getLocation(this@ProvideBeanAllStation)
                        }
                    }


                markers.add(marker)
                mapView!!.addMarker(marker)
            }

            // The location marker is added after all station markers and only when the list is
            // non-empty. It is not recorded in markers.
            mapView!!.addMarker(
                createMyLocationMarker(
                    Location(
                        location!!.latitude, location.longitude
                    ), Action {}
                )
            )
        }
    }

    fun init(map: MapView?){
        mapView = map
    }

    override fun getLocation(locationListener: LocationListener?): android.location.Location {
        return super.getLocation(locationListener)
    }

    /**
     * deps is force-unwrapped and injected first, before networkStation is read. With no location,
     * the method only shows the enable_gps toast and sends no request.
     */
    fun nearestStation(location: android.location.Location?) {
        deps!!.inject(this as BeanMap)
        if (location == null) {
            Toast.makeText(
                activity,
                activity.resources.getText(R.string.enable_gps),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // This bean is passed as the presenter's view, so its callbacks receive the outcome.
            StationPresenter(networkStation, this).getNearestStation(
                authorizationHeader,
                location.latitude.toString(),
                location.longitude.toString()
            )
        }
    }
    /**
     * A non-empty services list requests stations filtered by those services. An empty list falls
     * back to the one-argument overload, which injects again and repeats the null check.
     */
    fun allStation(location: android.location.Location?,services:List<Service>) {
        deps!!.inject(this as BeanMap)
        if (location == null) {
            Toast.makeText(
                activity,
                activity.resources.getText(R.string.enable_gps),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            if(services.size>0) {
                StationPresenter(networkStation, this).getAllStation(
                    authorizationHeader,
                    services
                )
            }
            else
                allStation(location)
        }
    }
    fun allStation(location: android.location.Location?) {
        deps!!.inject(this as BeanMap)
        if (location == null) {
            Toast.makeText(
                activity,
                activity.resources.getText(R.string.enable_gps),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            StationPresenter(networkStation, this).getAllStation(
                authorizationHeader
            )
        }
    }
    /**
     * A null location does nothing. Otherwise the camera moves to the location at zoom 18.
     */
    fun myLocation(location: android.location.Location?) {
        location?.let {
            mapView!!.moveCamera(Location(location.latitude,location.longitude),18.0f,true)
        }
    }
    /**
     * Each update adds another location marker. That marker is not recorded in markers and stays
     * until the map is next cleared.
     */
    override fun onLocationChanged(location: android.location.Location) {
        logDebug { "locationRoot" }

        val markerMyLocation = createMyLocationMarker(Location(location.latitude,location.longitude), DoNothingAction)
        mapView!!.addMarker(markerMyLocation)
    }
    /**
     * The remaining listener callbacks do nothing.
     */
    override fun onStatusChanged(s: String, i: Int, bundle: Bundle) {}
    override fun onProviderEnabled(s: String) {}
    override fun onProviderDisabled(s: String) {}

}
