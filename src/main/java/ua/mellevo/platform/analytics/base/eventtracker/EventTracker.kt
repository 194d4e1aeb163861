package ua.mellevo.platform.analytics.base.eventtracker

import ua.mellevo.platform.analytics.base.AnalyticsTracker

/**
 * Every operation suspends, unlike AnalyticsTracker, so calls must come from a coroutine or
 * another suspend function.
 */
abstract class EventTracker {

    /**
     * Tracks event with [eventParameters]
     **/
    abstract suspend fun trackEvent(
        eventName: String,
        eventParameters: HashMap<String, Any?> = HashMap(),
    )

    /**
     * Tracks screen with [screenName] and optional [className]
     **/
    abstract suspend fun trackScreen(screenName: String, className: String? = null)

    /**
     * Triggers [AnalyticsTracker.trackAll] tracking
     **/
    abstract suspend fun trackAllEvents()

    /**
     * Adds [params] to [getBaseParams] map
     **/
    abstract suspend fun addBaseParams(params: HashMap<String, Any?>)

    /**
     * Removes [params] from [getBaseParams] map
     **/
    abstract suspend fun removeBaseParams(params: HashMap<String, Any?>)

    /**
     * Adds base param to basic params map
     **/
    abstract suspend fun addBaseParam(key: String, value: Any)

    /**
     * Removes base param from basic params map
     **/
    abstract suspend fun removeBaseParam(key: String)

    /**
     * Returns base params - values that are meant to
     * be included into each event
     **/
    abstract suspend fun getBaseParams(): Map<String, Any?>

    /**
     * Collects AnalyticsTracker instances. The lambda overload defers creating a tracker, while
     * the other overload takes one that already exists.
     */
    abstract class Builder {

        /**
         * Adds lazily created [tracker] to trackers list
         **/
        abstract fun addTracker(tracker: () -> AnalyticsTracker): Builder

        /**
         * Adds [tracker] to trackers list
         **/
        abstract fun addTracker(tracker: AnalyticsTracker): Builder

        // Creates the EventTracker from the trackers added to this builder.
        abstract fun build(): EventTracker
    }
}
