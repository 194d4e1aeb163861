/*
 * Sends one fixed analytics event, taken from the PRE_ORDERS_HOW_IT_WORKS entry.
 */
package com.lanvovel.mellevo.io.analytics

import com.lanvovel.mellevo.utils.Events
import ic.util.analytics.trackEvent

fun logAnalyticsMarketHowItWorksCloseEvent() {
    trackEvent(Events.PRE_ORDERS_HOW_IT_WORKS.eventName)
}
