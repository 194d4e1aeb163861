/*
 * Opens the detail screen for one inbox item. The start method stores the item id under the key
 * inboxItemId and launches the activity in the current task. On creation, the activity reads that
 * id back and passes it to an InboxDetailViewController. Both system bars use the white colour
 * resource.
 */
package com.lanvovel.mellevo.ui.inbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.view.control.activity.ViewControlActivity
import ic.android.util.bundle.Bundle as BundleOf
import ua.mellevo.common.log.logDebug
import com.lanvovel.mellevo.R

class InboxDetailActivity : ViewControlActivity() {

    override fun initViewController(): InboxDetailViewController {
        // The id is required. With no extras, or no inboxItemId string in them, the !! below
        // throws, so the activity has to be launched through start or with that same key.
        val extras = intent?.extras ?: Bundle()
        val inboxItemId = extras.getString("inboxItemId")!!
        return InboxDetailViewController(inboxItemId)
    }

    override fun initStatusBarDecorMode(): ActivityDecorMode.Solid = ActivityDecorMode.Solid(
        getResColorArgb(R.color.white),
    )

    override fun initNavigationBarDecorMode(): ActivityDecorMode.Solid = ActivityDecorMode.Solid(
        getResColorArgb(R.color.white),
    )

    companion object {
        @JvmStatic
        fun start(context: Context, inboxItemId: String) {
            val activityClass = InboxDetailActivity::class.java
            // With the mode fixed to AddToCurrentTask, no task flags are added.
            val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
            // This key has to match the one read in initViewController.
            val extras = BundleOf("inboxItemId" to inboxItemId)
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
}
