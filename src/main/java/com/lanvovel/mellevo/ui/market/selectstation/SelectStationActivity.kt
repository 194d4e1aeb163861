/*
 * Shows a screen for choosing a station and returns the chosen station's id to the activity that
 * started it, as a Long under the "stationId" key. The view carrier does the loading and the list,
 * and it calls back here when a station is tapped, when the user asks for the map or when access
 * is not authorized. A station picked on the map comes back through onActivityResult and is passed
 * on under the same key, so callers read one result format whichever way the user picked.
 */
package com.lanvovel.mellevo.ui.market.selectstation

import android.app.Activity
import android.os.Bundle

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.Station
import com.lanvovel.mellevo.ui.auth.startAuthActivity
import com.lanvovel.mellevo.ui.common.selectstationonmap.SelectStationOnMapActivity

import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.finishWithResult
import ic.android.ui.activity.ext.nav.startActivityForResult
import ic.android.ui.viewcarrier.CarrierActivity
import ic.android.util.bundle.Bundle as bundleOf

class SelectStationActivity : CarrierActivity.UnitState() {

    companion object {

        /**
         * Callers should read the returned bundle with handleResult, which reads the same key that
         * this activity writes.
         */
        fun startForResult(context: Activity) {
            context.startActivityForResult(SelectStationActivity::class.java, 0, bundleOf())
        }

        fun handleResult(result: Bundle, onStationSelected: (stationId: Long) -> Unit) {
            // The bundle must hold "stationId", as both finishWithResult calls in this class write
            // it, before the callback is invoked.
            val stationId = if (result.containsKey("stationId")) result.getLong("stationId") else null
            onStationSelected(stationId!!)
        }

    }

    override fun initViewCarrier() = object : SelectStationViewCarrier() {

        // This closes every activity in the task's affinity before opening the auth screen, so
        // Back cannot return to this screen without a session.
        override fun onNotAuthorized() {
            finishAffinity()
            startAuthActivity()
        }

        override fun onStationSelected(station: Station) {

            this@SelectStationActivity.finishWithResult(

                Activity.RESULT_OK,

                bundleOf("stationId" to station.id)

            )

        }

        override fun goToSelectOnMap() {
            SelectStationOnMapActivity.startForResult(this@SelectStationActivity)
        }

    }

    /**
     * Only results from the map screen are handled, and other activity classes fall through the
     * when and are ignored; the map's id is passed on unchanged as this activity's own result.
     */
    override fun onActivityResult(activityClass: Class<out Activity>, result: Bundle, isOriginalActivity: Boolean) {
        when(activityClass) {
            SelectStationOnMapActivity::class.java -> SelectStationOnMapActivity.handleResult(result) { stationId ->
                finishWithResult(Activity.RESULT_OK, bundleOf("stationId" to stationId))
            }

        }
    }

    /**
     * Both the status bar and the navigation bar are painted solid white so they match the screen.
     */
    override fun initStatusBarDecorMode() = ActivityDecorMode.Solid(color = getResColorArgb(R.color.white))

    override fun initNavigationBarDecorMode() = ActivityDecorMode.Solid(color = getResColorArgb(R.color.white))

}
