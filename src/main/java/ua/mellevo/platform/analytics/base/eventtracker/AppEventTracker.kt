/*
 * Sends analytics calls to a fixed set of trackers. The builder collects tracker factories and
 * build freezes them. The first event or screen creates every tracker once. Base parameters live
 * in one BaseParameters store, which the add and remove methods edit and trackEvent merges into
 * each event.
 */
package ua.mellevo.platform.analytics.base.eventtracker

import ua.mellevo.platform.analytics.base.AnalyticsTracker
import ua.mellevo.platform.analytics.base.utils.BaseParameters
import ua.mellevo.platform.analytics.base.utils.EMPTY_TRACKER_LIST

/**
 * Sends every event and screen to all the trackers added to its builder; the base params are
 * added to each event, and the event's own params win over them.
 */
class AppEventTracker private constructor(
    private val trackerProviders: List<() -> AnalyticsTracker>,
) : EventTracker() {

    /**
     * lazy runs each factory only on first use, and only once; later calls reuse those instances.
     */
    private val trackers by lazy { trackerProviders.map { it() } }
    private val baseParameters = BaseParameters()

    override suspend fun trackEvent(eventName: String, eventParameters: HashMap<String, Any?>) {
        // Copies the base params first, so putAll below overrides them key by key: a base
        // {lang=uk} with an event {lang=ru} sends lang=ru.
        val parameters = HashMap<String, Any?>(baseParameters.getBaseParams())
        parameters.putAll(eventParameters)
        trackers.forEach { it.trackEvent(eventName, parameters) }
    }

    override suspend fun trackScreen(screenName: String, className: String?) {
        // Screens get no base params.
        trackers.forEach { it.trackScreen(screenName, className) }
    }

    override suspend fun trackAllEvents() {
        trackers.forEach { it.trackAll() }
    }

    override suspend fun addBaseParams(params: HashMap<String, Any?>) = baseParameters.addBaseParams(params)

    override suspend fun removeBaseParams(params: HashMap<String, Any?>) = baseParameters.removeBaseParams(params)

    override suspend fun addBaseParam(key: String, value: Any) = baseParameters.addBaseParam(key, value)

    override suspend fun removeBaseParam(key: String) = baseParameters.removeBaseParam(key)

    override suspend fun getBaseParams(): Map<String, Any?> = baseParameters.getBaseParams()

    class AppBuilder : Builder() {

        private val trackers = mutableListOf<() -> AnalyticsTracker>()

        override fun addTracker(tracker: () -> AnalyticsTracker): Builder = apply { trackers += tracker }

        override fun addTracker(tracker: AnalyticsTracker): Builder = apply { trackers += { tracker } }

        override fun build(): EventTracker {
            require(trackers.isNotEmpty()) { EMPTY_TRACKER_LIST }
            // toList copies the list, so trackers added to the builder after build are not seen.
            return AppEventTracker(trackers.toList())
        }
    }
}
