/*
 * Shows one lottery project on its own screen. start packs the project into a nested bundle under
 * the "project" key and launches the activity. initViewController reads that bundle back to build
 * the view controller and routes its logout request to logoutAndGoToAuth. Both the status bar and
 * the navigation bar are painted solid white.
 */
package com.lanvovel.mellevo.ui.lottery.project

import android.content.Context
import android.content.Intent
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.lottery.LotteryProject
import com.lanvovel.mellevo.model.lottery.ext.fromBundle
import com.lanvovel.mellevo.model.lottery.ext.toBundle
import com.lanvovel.mellevo.ui.common.nav.logoutAndGoToAuth
import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.view.control.activity.ViewControlActivity
import ic.android.util.bundle.Bundle
import ua.mellevo.common.log.logDebug
import kotlin.jvm.JvmStatic

class LotteryProjectActivity : ViewControlActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, project: LotteryProject) {
            val activityClass = LotteryProjectActivity::class.java
            // With the mode fixed at AddToCurrentTask, the when below adds no flags, and the
            // activity opens in the caller's task.
            val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
            val extras = Bundle(
                "project" to project.toBundle(),
            )
            context.logDebug("ActivityNavigation") {
                "${activityClass.name} mode: $mode, extras: $extras"
            }
            val intent = Intent(context, activityClass)
            when (mode) {
                StartActivityMode.AddToCurrentTask -> Unit
                StartActivityMode.StartInNewTask -> {
                    // Launch the activity as the root of a separate task
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                }
            }
            // The outer extras hold the project only as a nested bundle, so readers must call
            // getBundle("project") rather than read fields directly.
            intent.putExtras(extras)
            context.startActivity(intent)
        }
    }

    override fun initViewController(): LotteryProjectViewController {
        val extras = intent?.extras ?: android.os.Bundle()
        // If the activity is not launched through start, the "project" bundle is missing, and the
        // !! throws before any view exists.
        val project = extras.getBundle("project")!!.let { projectBundle ->
            LotteryProject.fromBundle(projectBundle)
        }
        // The trailing lambda becomes the controller's logoutAndGoToAuthorization override through
        // the inline constructor function.
        return LotteryProjectViewController(project) {
            logoutAndGoToAuth()
        }
    }

    override fun initStatusBarDecorMode(): ActivityDecorMode.Solid {
        return ActivityDecorMode.Solid(getResColorArgb(R.color.white))
    }

    override fun initNavigationBarDecorMode(): ActivityDecorMode.Solid {
        return ActivityDecorMode.Solid(getResColorArgb(R.color.white))
    }
}
