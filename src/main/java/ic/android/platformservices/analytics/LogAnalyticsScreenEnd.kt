/*
 * Logs the screen name at debug level, then hands the end of that screen to the backend only if
 * the toEnableAnalytics resource is true.
 */
package ic.android.platformservices.analytics

import android.app.Activity

import ic.android.application.BaseApplication
import ic.android.platformservices.androidPlatformServices
import ic.android.platformservices.R
import ic.util.log.LogLevel
import ic.util.log.Logger

fun Activity.logAnalyticsScreenEndEvent(screenName: String) {
	
	Logger.global.run {
		if (isLogLevelEnabled(LogLevel.Debug)) implementLog(LogLevel.Debug, "logAnalyticsScreenEnd", "screenName: $screenName")
	}
	
	// When disabled, only the debug log remains.
	if (!BaseApplication.instance.resources.getBoolean(R.bool.toEnableAnalytics)) return
	
	androidPlatformServices.logAnalyticsScreenEnd(this, screenName)
}
