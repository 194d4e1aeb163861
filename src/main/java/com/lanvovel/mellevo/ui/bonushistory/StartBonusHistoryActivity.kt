/*
 * Starts the bonus history activity from this context, passing the chosen tab name as a string
 * extra under "tab". The mode is fixed to AddToCurrentTask, so no new-task flags are added.
 */
package com.lanvovel.mellevo.ui.bonushistory

import android.content.Context
import android.content.Intent
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.util.bundle.Bundle
import ua.mellevo.common.log.logDebug

internal fun Context.startBonusHistoryActivity(
	tab: BonusHistoryTab
) {
	val extras = Bundle(
		"tab" to when (tab) {
			BonusHistoryTab.Transactions -> "Transactions"
			BonusHistoryTab.Parties -> "Parties"
		}
	)
	val activityClass = BonusHistoryActivity::class.java
	val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
	logDebug("ActivityNavigation") { "${activityClass.name} mode: $mode, extras: $extras" }
	val intent = Intent(this, BonusHistoryActivity::class.java)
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

/**
 * This gives the same call a separate JVM name, with the context passed as a parameter.
 */
@JvmName("startBonusHistoryActivityFrom")
internal fun startBonusHistoryActivity(context: Context, startTab: BonusHistoryTab) = context.startBonusHistoryActivity(startTab)
