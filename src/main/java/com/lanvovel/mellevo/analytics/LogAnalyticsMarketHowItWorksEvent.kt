/*
 * Reports closing the pre-order how-it-works view to logAnalyticsEvent.
 */
package com.lanvovel.mellevo.analytics

import ic.android.platformservices.analytics.logAnalyticsEvent

fun logAnalyticsMarketHowItWorksCloseEvent() {
    logAnalyticsEvent(analyticsEventName = "Pre_Order_How_it_works_close")
}
