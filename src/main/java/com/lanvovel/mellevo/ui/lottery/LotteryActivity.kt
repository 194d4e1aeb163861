/*
 * Hosts the main lottery screen: the activity hands its content to a LotteryViewController and
 * paints both the status bar and the navigation bar solid white. Other screens open it through the
 * static start method. That method builds an explicit intent with an empty extras bundle, logs the
 * navigation and launches the screen in the caller's task.
 */
package com.lanvovel.mellevo.ui.lottery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanvovel.mellevo.R
import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.view.control.activity.ViewControlActivity
import ua.mellevo.common.log.logDebug

/**
 * Переход к основному экрану лотереи
 */
class LotteryActivity : ViewControlActivity() {
    override fun initViewController() = LotteryViewController()

    override fun initStatusBarDecorMode() = ActivityDecorMode.Solid(
        color = getResColorArgb(R.color.white)
    )

    override fun initNavigationBarDecorMode() = ActivityDecorMode.Solid(
            color = getResColorArgb(R.color.white)
    )

    companion object {

        @JvmStatic
        fun start(context: Context) {
            // The mode is fixed here, so the when below always takes the AddToCurrentTask branch
            // and no task flags are set. The activity is pushed onto the caller's back stack.
            val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
            val extras = Bundle()
            context.logDebug("ActivityNavigation") {
                "${LotteryActivity::class.java.name} mode: $mode, extras: $extras"
            }
            val intent = Intent(context, LotteryActivity::class.java)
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
}
