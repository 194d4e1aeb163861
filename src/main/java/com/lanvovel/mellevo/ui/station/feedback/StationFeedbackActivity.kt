/*
 * Opens the feedback screen for one station and hands that Station to the carrier framework as its
 * state. start parcels the station into the intent extras under the "station" key. initState reads
 * it back from the same key, and the screen is shown by a StationFeedbackViewCarrier.
 */
package com.lanvovel.mellevo.ui.station.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.api.models.Station
import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.viewcarrier.CarrierActivity
import ua.mellevo.common.log.logDebug

class StationFeedbackActivity : CarrierActivity<Station>() {

    companion object {

        fun start(context: Context, station: Station) {
            val extras = Bundle()
            extras.putParcelable("station", station)
            val activityClass = StationFeedbackActivity::class.java
            // The mode is fixed to AddToCurrentTask, so the when below adds no flags and the
            // screen opens in the caller's task.
            val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
            context.logDebug("ActivityNavigation") {
                "${activityClass.name} mode: $mode, extras: $extras"
            }
            val intent = Intent(context, StationFeedbackActivity::class.java)
            when (mode) {
                StartActivityMode.AddToCurrentTask -> {}
                StartActivityMode.StartInNewTask -> {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                }
            }
            intent.putExtras(extras)
            context.startActivity(intent)
        }
    }

    override fun initStatusBarDecorMode() = ActivityDecorMode.Solid(getResColorArgb(R.color.white))

    override fun initNavigationBarDecorMode() = ActivityDecorMode.Solid(getResColorArgb(R.color.white))

    override fun initViewCarrier() = StationFeedbackViewCarrier()

    /**
     * Throws if the activity was launched without a Station under the "station" extra, such as by
     * an intent not built by start.
     */
    override fun initState(): Station = intent.getParcelableExtra<Station>("station")!!
}
