/*
 * Gives screens that show stations and routes their map helpers. init builds the Deps network
 * component, and networkRoute and networkStation wait for injection. The marker factories decode a
 * pin bitmap from app resources and wrap a location in a MapMarker whose click runs the given
 * Action. cleanMap only has an effect once both mapView and polyline are set.
 */
package com.lanvovel.mellevo.bean.core

import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationListener
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.api.deps.DaggerDeps
import com.lanvovel.mellevo.api.deps.Deps
import com.lanvovel.mellevo.api.models.Station
import com.lanvovel.mellevo.api.networking.NetworkModule
import com.lanvovel.mellevo.api.networking.NetworkRoute
import com.lanvovel.mellevo.api.networking.NetworkStation
import com.lanvovel.mellevo.bean.preference.PreferencesBean
import com.lanvovel.mellevo.io.impl.socarapi.getMellevoApiBaseUrl
import ic.android.app.getThisApp
import ic.android.ms.maps.MapMarker
import ic.android.ms.maps.MapPolyline
import ic.android.ms.maps.MapView
import ic.ifaces.action.Action
import ic.util.geo.getLastKnownLocation
import ic.util.geo.ext.toAndroidLocation
import java.io.File
import javax.inject.Inject

open class BeanMap: Bean() {

    protected var deps: Deps? = null
        private set

    @Inject
    lateinit var networkRoute: NetworkRoute
    @Inject
    lateinit var networkStation: NetworkStation

    var mapView: MapView? = null

    var station: Station? = null
        set(value) {field = value}

    var polyline: MapPolyline? = null

    protected lateinit var preferencesBean : PreferencesBean

    fun init() {
        // Unlike the other beans, this uses activity instead of baseActivity and passes it to
        // NetworkModule without a cast.
        val httpCacheDirectory = File(activity.cacheDir, "responses")
        deps = DaggerDeps.builder()
            .networkModule(
                NetworkModule(
                    httpCacheDirectory,
                    getMellevoApiBaseUrl() + '/',
                    activity
                )
            )
            .build()
    }

    protected fun cleanMap() {
        // Both properties are copied to locals so the null checks smart-cast. polyline keeps its
        // reference after the line is removed.
        val mMapView = mapView
        val mPolyline = polyline
        if (mMapView != null &&
            mPolyline != null) {
            mMapView.removePolyline(mPolyline)
        }
    }

    open fun getLocation(mLocationCallback: LocationListener?): Location {
        // Converts the last known location from the ic geo type to an Android Location.
        return getLastKnownLocation().toAndroidLocation()
    }

    protected fun createMyLocationMarker(geoLocation: ic.util.geo.Location?,
                                         onClick: Action
    ): MapMarker {
        // A null location throws a NullPointerException here, before any bitmap is decoded.
        val markerLocation = geoLocation!!
        val pin = getThisApp().resources.let {
            BitmapFactory.decodeResource(it, R.mipmap.user_location)
        }
        return object : MapMarker(markerLocation, pin, false) {
            override fun onClick() {
                onClick.run()
            }
        }
    }

    protected fun createMarker(station: Station, onClick: Action): MapMarker {
        // Each missing coordinate falls back to 0.0, so a station with lat 12.5 and no lng is
        // placed at (12.5, 0.0), and one with no coordinates at (0.0, 0.0).
        val latitude = station.coordinates?.lat ?: 0.0
        val longitude = station.coordinates?.lng ?: 0.0
        val geoLocation = ic.util.geo.Location(latitude, longitude)
        // The pin bitmap is decoded again on every call.
        val pin = getThisApp().resources.let {
            BitmapFactory.decodeResource(it, R.mipmap.gas_station_mark)
        }
        return object : MapMarker(geoLocation, pin, false) {
            override fun onClick() {
                onClick.run()
            }
        }
    }
}
