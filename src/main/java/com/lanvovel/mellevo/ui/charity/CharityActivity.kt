/*
 * Shows the charity screen through a view carrier and handles navigation around it. The close
 * button finishes the activity. A not-authorized signal clears the task and opens the auth screen.
 * A result from the amount-entry screen leads to the thank-you screen. `start` can also open a
 * project's detail screen straight over the list.
 */
package com.lanvovel.mellevo.ui.charity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.ui.auth.startAuthActivity
import com.lanvovel.mellevo.ui.charity.enteramount.CharityEnterAmountActivity
import com.lanvovel.mellevo.ui.charity.project.CharityProjectActivity
import com.lanvovel.mellevo.ui.charity.thankyou.CharityThankYouActivity
import ic.android.storage.res.getResColorArgb
import ic.android.system.getScreenDensityFactor
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.viewcarrier.CarrierActivity
import ua.mellevo.common.log.logDebug

class CharityActivity : CarrierActivity.UnitState() {

    override fun initStatusBarDecorMode() = ActivityDecorMode.Solid(getResColorArgb(R.color.white))
    /**
     * The navigation bar elevation is 16 dp converted to pixels, e.g. 16 × 2.0 density = 32 px.
     */
    override fun initNavigationBarDecorMode() = ActivityDecorMode.Solid(getResColorArgb(R.color.white), elevationPx = (16 * getScreenDensityFactor()).toInt())

    /**
     * Each carrier callback is bound to this activity, so it acts on the activity that hosts the
     * view.
     */
    override fun initViewCarrier(): CharityViewCarrier = object : CharityViewCarrier() {
        override fun onCloseButton() {
            this@CharityActivity.finish()
        }
        override fun onNotAuthorized() {
            // finishAffinity runs before the auth screen starts. It removes this activity and the
            // ones below it in the task that share its affinity, so going back from auth does not
            // land on stale charity screens.
            this@CharityActivity.finishAffinity()
            startAuthActivity(this@CharityActivity)
        }
    }

    /**
     * Only results from the amount-entry screen are handled; results from any other activity class
     * are ignored. The block passed to handleResult ignores its argument and opens the thank-you
     * screen with empty extras.
     */
    override fun onActivityResult(activityClass: Class<out Activity>, result: Bundle, isOriginalActivity: Boolean) {
        if (activityClass == CharityEnterAmountActivity::class.java) {
            CharityEnterAmountActivity.handleResult(result) { _ ->
                val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
                val extras = Bundle()
                logDebug("ActivityNavigation") { "${CharityThankYouActivity::class.java.name} mode: $mode, extras: $extras" }
                val intent = Intent(this, CharityThankYouActivity::class.java)
                when (mode) {
                    StartActivityMode.AddToCurrentTask -> {}
                    StartActivityMode.StartInNewTask -> {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                    }
                }
                intent.putExtras(extras)
                startActivity(intent)
            }
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context, projectId: Long? = null) {
            // The mode is fixed to AddToCurrentTask, and the extras stay empty. The projectId is
            // not passed to this activity.
            val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
            val extras = Bundle()
            context.logDebug("ActivityNavigation") { "${CharityActivity::class.java.name} mode: $mode, extras: $extras" }
            val intent = Intent(context, CharityActivity::class.java)
            when (mode) {
                StartActivityMode.AddToCurrentTask -> {}
                StartActivityMode.StartInNewTask -> {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                }
            }
            intent.putExtras(extras)
            context.startActivity(intent)
            // The project screen starts after the list screen, so it sits on top of it and Back
            // returns to the list. With a null id, only the list opens.
            if (projectId != null) {
                CharityProjectActivity.start(context, projectId)
            }
        }

    }

}
