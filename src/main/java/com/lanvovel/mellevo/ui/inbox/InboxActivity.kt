/*
 * Hosts the inbox screen. The start method launches it inside the caller's task, and the activity
 * supplies an InboxViewCarrier as its content and white status and navigation bars. Pressing back
 * closes this activity together with those below it that share its affinity, then opens the main
 * activity.
 */
package com.lanvovel.mellevo.ui.inbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.ui.main.startMainActivity
import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.viewcarrier.CarrierActivity
import ua.mellevo.common.log.logDebug

class InboxActivity : CarrierActivity.UnitState() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val activityClass = InboxActivity::class.java
            // Because the mode is fixed to AddToCurrentTask, the when below adds no flags and the
            // StartInNewTask branch is not reached from this method.
            val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
            // No extras are needed, but the empty bundle is still logged and attached to the
            // intent.
            val extras = Bundle()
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

    override fun initViewCarrier(): InboxViewCarrier {
        return InboxViewCarrier(this)
    }

    override fun initStatusBarDecorMode(): ActivityDecorMode.Solid = ActivityDecorMode.Solid(
        getResColorArgb(R.color.white),
    )

    override fun initNavigationBarDecorMode(): ActivityDecorMode.Solid = ActivityDecorMode.Solid(
        getResColorArgb(R.color.white),
    )

    /**
     * finishAffinity runs before startMainActivity, so back leads to a newly started main activity
     * instead of returning to whatever screen was below the inbox.
     */
    override fun onBackButton() {
        finishAffinity()
        startMainActivity(this)
    }

}
