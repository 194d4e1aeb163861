/*
 * Logs the screen name at debug level and, if toEnableAnalytics is true, passes the activity, name
 * and extra params to the backend.
 */
package ic.android.platformservices.analytics

import android.app.Activity

import ic.android.application.BaseApplication
import ic.android.platformservices.androidPlatformServices
import ic.android.platformservices.R
import ic.util.log.LogLevel
import ic.util.log.Logger

fun Activity.logAnalyticsScreenStartEvent(screenName: String, vararg params: Pair<String, String>) {
	
	Logger.global.run {
		if (isLogLevelEnabled(LogLevel.Debug)) implementLog(LogLevel.Debug, "logAnalyticsScreenStart", "screenName: $screenName")
	}
	
	if (!BaseApplication.instance.resources.getBoolean(R.bool.toEnableAnalytics)) return
	
	// The receiver activity supplies the screen class that the backend attaches.
	androidPlatformServices.logAnalyticsScreenStartEvent(this, screenName, *params)
}
