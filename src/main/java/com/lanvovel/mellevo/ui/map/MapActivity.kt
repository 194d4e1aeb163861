/*
 * Wires MapViewController to the platform. Location updates and permission answers are forwarded
 * to it. Its three callbacks either request both location permissions, log out, or open
 * StationsFilterActivity with the current selection. The filter screen's answer comes back through
 * onActivityResult, which swaps in a new MapState holding the returned services. The state starts
 * with an empty service set.
 */
package com.lanvovel.mellevo.ui.map

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.ui.common.nav.logoutAndGoToAuth
import com.lanvovel.mellevo.ui.map.filter.StationsFilterActivity

import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.activity.ext.permissions.requestPermission
import ic.android.ui.view.control.activity.StatefulViewControlActivity
import ic.struct.set.finite.FiniteSet
import ic.util.geo.Location

import ua.mellevo.common.log.logDebug

/**
 * The map of stations, filtered by the services chosen in StationsFilterActivity; it follows the
 * user's location once the permission is granted.
 */
class MapActivity : StatefulViewControlActivity<MapState>() {

    override fun initStatusBarDecorMode() = ActivityDecorMode.Solid(getResColorArgb(R.color.white))
    override fun initNavigationBarDecorMode() = ActivityDecorMode.Solid(getResColorArgb(R.color.white))

    /**
     * Kept in a field so that initViewController and the location, permission and result handlers
     * all reach this same instance.
     */
    private val viewController = MapViewController(
        requestLocationPermission = {
            requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        },
        goToAuthorization = { logoutAndGoToAuth() },
        goToFilter = { selectedServices -> StationsFilterActivity.startForResult(this, selectedServices) },
    )

    override fun initViewController(): MapViewController = viewController

    /**
     * An empty set here means no service is checked yet.
     */
    override fun initState() = MapState(selectedServices = FiniteSet())

    /** The filter is not kept over a recreation: the map starts unfiltered again. */
    override fun implementParseState(bundle: Bundle) = initState()

    /**
     * Nothing is written, which matches implementParseState ignoring its bundle.
     */
    override fun implementSerializeState(state: MapState) = Bundle()

    override fun onLocationUpdated(location: Location) = viewController.notifyLocationUpdated(location)

    override fun onPermissionGranted() = viewController.notifyLocationPermissionGranted()

    override fun onPermissionDenied() = viewController.notifyLocationPermissionDenied()

    /**
     * Results from any activity other than StationsFilterActivity are ignored here.
     */
    override fun onActivityResult(activityClass: Class<out Activity>, result: Bundle, isOriginalActivity: Boolean) {
        if (activityClass == StationsFilterActivity::class.java) {
            StationsFilterActivity.handleResult(result) { selectedServices ->
                viewController.setState(MapState(selectedServices = selectedServices), Unit)
            }
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            // With AddToCurrentTask the intent gets no flags, so the map opens in the caller's
            // task on top of it.
            val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
            val extras = Bundle()
            context.logDebug("ActivityNavigation") { "${MapActivity::class.java.name} mode: $mode, extras: $extras" }
            val intent = Intent(context, MapActivity::class.java)
            when (mode) {
                StartActivityMode.AddToCurrentTask -> {}
                StartActivityMode.StartInNewTask -> {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                }
            }
            // The extras bundle is empty, so the map gets no arguments and always starts from
            // initState.
            intent.putExtras(extras)
            context.startActivity(intent)
        }

    }

}
