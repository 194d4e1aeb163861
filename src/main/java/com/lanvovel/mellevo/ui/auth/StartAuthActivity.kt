/*
 * Launches AuthActivity from an existing activity and logs the target class, mode and extras
 * first. The mode is fixed to AddToCurrentTask and the extras are empty, so the new-task branch is
 * never taken and the intent carries no data.
 */
package com.lanvovel.mellevo.ui.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import ic.android.ui.activity.ext.nav.StartActivityMode
import ua.mellevo.common.log.logDebug

fun Activity.startAuthActivity() {
    val context: Context = this
    val activityClass = AuthActivity::class.java
    val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
    val extras = Bundle()
    context.logDebug("ActivityNavigation") { "${activityClass.name} mode: $mode, extras: $extras" }
    val intent = Intent(context, AuthActivity::class.java)
    when (mode) {
        StartActivityMode.AddToCurrentTask -> {}
        StartActivityMode.StartInNewTask -> {
            // Together, these two flags would open the activity in a separate task even when one
            // already exists for it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        }
    }
    intent.putExtras(extras)
    context.startActivity(intent)
}

/**
 * The extension compiles to a static startAuthActivity(Activity) method, so this overload needs
 * another JVM name to avoid a signature clash.
 */
@JvmName("startAuthActivityFrom")
fun startAuthActivity(context: Activity) = context.startAuthActivity()
