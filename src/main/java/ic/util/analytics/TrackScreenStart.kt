/*
 * Logs the starting screen's name at debug level, then reports the screen start to the platform's
 * analytics engine.
 */
package ic.util.analytics

import ic.base.platform.AndroidBasePlatform
import ic.base.platform.BasePlatform
import ua.mellevo.common.log.logDebug

fun trackScreenStart(screenName: String) {

	logDebug {
		"screenName: $screenName"
	}

	//engine
	val basePlatform: BasePlatform = AndroidBasePlatform
	basePlatform.analyticsEngine.trackScreenStart(screenName)
}
