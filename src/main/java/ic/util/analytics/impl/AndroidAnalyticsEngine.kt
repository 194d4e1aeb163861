/*
 * Forwards analytics calls to androidPlatformServices, and the screen start and end calls also
 * pass the last foreground activity.
 */
package ic.util.analytics.impl

import ic.android.ms.androidPlatformServices
import ic.android.ui.activity.all.lastForegroundActivity
import kotlin.Pair

object AndroidAnalyticsEngine : AnalyticsEngine {

	override fun trackEvent(eventName: String, params: Array<out Pair<String, String>>) {

		androidPlatformServices.trackEvent(
			eventName = eventName,
			params = params
		)
	}

	override fun trackScreenStart(screenName: String) {

		// With no lastForegroundActivity, the elvis return skips reporting, and trackScreenEnd
		// below behaves the same way.
		androidPlatformServices.trackScreenStart(
			activity = lastForegroundActivity ?: return,
			screenName = screenName
		)
	}

	override fun trackScreenEnd(screenName: String) {

		androidPlatformServices.trackScreenEnd(
			activity = lastForegroundActivity ?: return,
			screenName = screenName
		)
	}
}
