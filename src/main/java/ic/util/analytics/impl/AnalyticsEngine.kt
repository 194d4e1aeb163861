/*
 * Declares the analytics calls: an event with string pairs, and a screen's start and end.
 */
package ic.util.analytics.impl

import kotlin.Pair

interface AnalyticsEngine {

	fun trackEvent(eventName: String, params: Array<out Pair<String, String>>)

	fun trackScreenStart(screenName: String)

	fun trackScreenEnd(screenName: String)
}
