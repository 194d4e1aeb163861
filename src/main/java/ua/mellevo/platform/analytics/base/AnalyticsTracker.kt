/*
 * Contract for one analytics backend: events with an optional parameter map, screen views, and
 * trackAll.
 */
package ua.mellevo.platform.analytics.base

interface AnalyticsTracker {
    fun trackEvent(eventName: String, eventParameters: HashMap<String, Any?> = HashMap())
    fun trackScreen(screenName: String, className: String? = null)
    fun trackAll()
}
