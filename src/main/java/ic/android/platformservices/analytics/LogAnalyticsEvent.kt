/*
 * Logs the event name at debug level, then forwards the event only when the toEnableAnalytics
 * resource is true.
 */
package ic.android.platformservices.analytics

import ic.android.application.BaseApplication
import ic.android.platformservices.androidPlatformServices
import ic.android.platformservices.R
import ic.util.log.LogLevel
import ic.util.log.Logger

fun logAnalyticsEvent(analyticsEventName: String, vararg params: Pair<String, String>) {
	
	Logger.global.run {
		if (isLogLevelEnabled(LogLevel.Debug)) implementLog(LogLevel.Debug, "logAnalyticsEvent", "eventName: $analyticsEventName")
	}
	
	// The flag is read on every call, and the debug log above appears even when it is false.
	if (!BaseApplication.instance.resources.getBoolean(R.bool.toEnableAnalytics)) return
	
	androidPlatformServices.logAnalyticsEvent(analyticsEventName, *params)
}
