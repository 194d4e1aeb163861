/*
 * Sends two fixed pre-order search analytics events, each named by its Events entry.
 */
package com.lanvovel.mellevo.io.analytics

import com.lanvovel.mellevo.utils.Events
import ic.util.analytics.trackEvent

fun logAnalyticsMarketSearchInputEvent() {
    trackEvent(Events.PRE_ORDER_SEARCH_TYPE_SEARCH_INPUT.eventName)
}

fun logAnalyticsMarketSearchCancelEvent() {
    trackEvent(Events.PRE_ORDER_SEARCH_CANCEL.eventName)
}
