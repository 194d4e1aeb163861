/*
 * Hosts the nearest-station screen. start() packs the station id into the intent extras and
 * launches this activity, and initViewCarrier reads that id back to build a
 * NearestStationViewCarrier. That carrier's authorization callback ends this task's activities and
 * opens the auth screen.
 */
package com.lanvovel.mellevo.ui.neareststation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.ui.auth.startAuthActivity

import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.viewcarrier.CarrierActivity
import ic.android.util.bundle.Bundle as bundleOf

import ua.mellevo.common.log.logDebug

class NearestStationActivity : CarrierActivity.UnitState() {

    companion object {
        fun start(context: Context, stationId: Long) {
            val activityClass = NearestStationActivity::class.java
            val extras = bundleOf(
                "stationId" to stationId
            )
            // The mode is fixed to AddToCurrentTask, so the when below adds no flags, and the
            // new-task branch applies only if this value changes.
            val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
            context.logDebug("ActivityNavigation") {
                "${activityClass.name} mode: $mode, extras: $extras"
            }
            val intent = Intent(context, activityClass)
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

    override fun initStatusBarDecorMode(): ActivityDecorMode =
        ActivityDecorMode.Solid(getResColorArgb(R.color.white))

    override fun initNavigationBarDecorMode(): ActivityDecorMode =
        ActivityDecorMode.Solid(getResColorArgb(R.color.white))

    override fun initViewCarrier(): NearestStationViewCarrier {
        // Without a stationId extra the let yields null and the !! throws, so this activity must
        // be launched through start().
        val stationId =
            (intent?.extras ?: Bundle()).let { bundle ->
                if (bundle.containsKey("stationId")) {
                    bundle.getLong("stationId")
                } else {
                    null
                }
            }!!
        return NearestStationViewCarrier(
            stationId = stationId
        ) {
            goToAuthorization()
        }
    }

    internal fun goToAuthorization() {
        // finishAffinity finishes this activity and the ones below it in the task with the same
        // affinity before the auth activity starts.
        finishAffinity()
        startAuthActivity()
    }

}
