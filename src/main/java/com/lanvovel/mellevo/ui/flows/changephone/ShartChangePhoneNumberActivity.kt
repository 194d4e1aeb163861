/*
 * Opens ChangePhoneNumberActivity from any Context in the current task with an empty extras
 * bundle. It logs the class, mode and extras under the ActivityNavigation tag before building and
 * starting the intent.
 */
package com.lanvovel.mellevo.ui.flows.changephone

import android.content.Context
import android.content.Intent
import android.os.Bundle

import ic.android.ui.activity.ext.nav.StartActivityMode

import ua.mellevo.common.log.logDebug

fun Context.startChangePhoneNumberActivity() {
    val activityClass = ChangePhoneNumberActivity::class.java
    val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
    val extras = Bundle()
    // The message is a lambda, so the string is built only if logDebug runs it.
    logDebug("ActivityNavigation") { "${activityClass.name} mode: $mode, extras: $extras" }
    val intent = Intent(this, ChangePhoneNumberActivity::class.java)
    when (mode) {
        StartActivityMode.AddToCurrentTask -> {}
        StartActivityMode.StartInNewTask -> {
            // Used together, these flags open the activity in a separate new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        }
    }
    intent.putExtras(extras)
    startActivity(intent)
}
