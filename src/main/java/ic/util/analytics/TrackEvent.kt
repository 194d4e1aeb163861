/*
 * Logs an analytics event and its parameters at debug level, then forwards the event name and
 * parameter array to the platform's analytics engine.
 */
package ic.util.analytics

import ic.base.platform.AndroidBasePlatform
import ic.base.platform.BasePlatform
import kotlin.Pair
import ua.mellevo.common.log.logDebug

fun trackEvent(eventName: String, vararg params: Pair<String, String>) {

	logDebug {
		"eventName: $eventName, params: ${params.asList()}"
	}

	//engine
	val basePlatform: BasePlatform = AndroidBasePlatform
	basePlatform.analyticsEngine.trackEvent(eventName, params)
}
