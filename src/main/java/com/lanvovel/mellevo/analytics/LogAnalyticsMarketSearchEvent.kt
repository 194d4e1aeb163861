/*
 * Reports typing into and cancelling the pre-order search to logAnalyticsEvent, and neither
 * function passes the typed text.
 */
package com.lanvovel.mellevo.analytics

import ic.android.platformservices.analytics.logAnalyticsEvent

fun logAnalyticsMarketSearchInputEvent() {
    logAnalyticsEvent(analyticsEventName = "Pre_Order_Search_type_search_input")
}

fun logAnalyticsMarketSearchCancelEvent() {
    logAnalyticsEvent(analyticsEventName = "Pre_Order_Search_cancel")
}
