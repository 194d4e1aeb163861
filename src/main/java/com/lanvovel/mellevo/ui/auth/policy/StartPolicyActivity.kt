/*
 * Opens PolicyActivity from any Context with an empty extras bundle, after logging the class name,
 * mode and extras.
 */
package com.lanvovel.mellevo.ui.auth.policy

import android.content.Context
import android.content.Intent
import android.os.Bundle

import ic.android.ui.activity.ext.nav.StartActivityMode

import ua.mellevo.common.log.logDebug

fun Context.startPolicyActivity() {
    val activityClass = PolicyActivity::class.java
    val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
    val extras = Bundle()
    logDebug("ActivityNavigation") {
        "${activityClass.name} mode: $mode, extras: $extras"
    }
    val intent = Intent(this, activityClass)
    // The mode is fixed to AddToCurrentTask, so no flags are added; only StartInNewTask would add
    // NEW_TASK and MULTIPLE_TASK.
    when (mode) {
        StartActivityMode.AddToCurrentTask -> Unit
        StartActivityMode.StartInNewTask -> {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        }
    }
    intent.putExtras(extras)
    startActivity(intent)
}
