/*
 * Launches InfoActivity from an activity and puts the HTML under the "bodyHtml" extra that
 * InfoActivity reads back. The mode is fixed to adding to the current task, so the new-task flags
 * are never set. Each launch is logged first.
 */
package com.lanvovel.mellevo.ui.common.info.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.util.bundle.Bundle
import ua.mellevo.common.log.logDebug

fun Activity.startInfoActivity(
    bodyHtml: String
) {
    val context : Context = this
    val activityClass = InfoActivity::class.java
    val mode : StartActivityMode = StartActivityMode.AddToCurrentTask
    val extras = Bundle("bodyHtml" to bodyHtml)
    context.logDebug("ActivityNavigation") {
        "${ activityClass.name } mode: $mode, extras: $extras"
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

/**
 * JvmName gives this wrapper its own JVM name, so it does not clash with the extension, which
 * compiles to a static method with the same parameters.
 */
@JvmName("startInfoActivityFrom")
fun startInfoActivity(activity: Activity, bodyHtml: String) = activity.startInfoActivity(bodyHtml)
