/*
 * An activity that shows one Station, together with a flag for whether it is the nearest one.
 * start packs both into intent extras under the keys "station" and "isNearest". initState and
 * initViewCarrier read them back by the same keys, so any key renamed in one place must be renamed
 * in the other. The launch mode is fixed to AddToCurrentTask, so the flags for a new task are
 * never added here.
 */
package com.lanvovel.mellevo.ui.station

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
import kotlin.jvm.JvmStatic

class StationActivity : CarrierActivity<Station>() {

    companion object {
        @JvmStatic
        fun start(context: Context, station: Station, isNearest: Boolean) {
            val extras = Bundle()
            extras.putParcelable("station", station)
            extras.putBoolean("isNearest", isNearest)
            // Changing this to StartInNewTask would add the NEW_TASK and MULTIPLE_TASK flags in
            // the when below.
            val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
            logDebug(context, "ActivityNavigation") {
                "${StationActivity::class.java.name} mode: $mode, extras: $extras"
            }
            val intent = Intent(context, StationActivity::class.java)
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

    /**
     * The status bar and the navigation bar are both painted solid white.
     */
    override fun initStatusBarDecorMode() = ActivityDecorMode.Solid(getResColorArgb(R.color.white))
    override fun initNavigationBarDecorMode() = ActivityDecorMode.Solid(getResColorArgb(R.color.white))
    /**
     * The !! throws NullPointerException if the activity is launched without a "station" extra,
     * for example when an intent is built without going through start.
     */
    override fun initState(): Station = intent.getParcelableExtra("station")!!
    /**
     * A missing flag reads as false, so the station is then treated as not the nearest.
     */
    override fun initViewCarrier() = StationViewCarrier(intent.getBooleanExtra("isNearest", false))
}
