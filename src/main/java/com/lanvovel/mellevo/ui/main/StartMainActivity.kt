package com.lanvovel.mellevo.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import ic.android.ui.activity.ext.nav.StartActivityMode

import ua.mellevo.common.log.logDebug

/**
 * Mode is fixed to AddToCurrentTask and extras are always empty, so the intent carries no added
 * flags or extras; callers finish their own screens first.
 */
fun startMainActivity(context: Context) {
    val activityClass = MainActivity::class.java
    val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
    val extras = Bundle()
    context.logDebug("ActivityNavigation") { "${activityClass.name} mode: $mode, extras: $extras" }
    val intent = Intent(context, MainActivity::class.java)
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

fun Activity.startMainActivity() = startMainActivity(this)
