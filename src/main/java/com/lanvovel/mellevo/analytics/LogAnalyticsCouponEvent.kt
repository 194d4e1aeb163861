/*
 * Passes fixed event names for closing the voucher screen and its how-it-works view to
 * logAnalyticsEvent.
 */
package com.lanvovel.mellevo.analytics

import ic.android.platformservices.analytics.logAnalyticsEvent

fun logAnalyticsCouponCloseEvent() {
    logAnalyticsEvent(analyticsEventName = "Voucher_close")
}

fun logAnalyticsCouponHowItWorksCloseEvent() {
    logAnalyticsEvent(analyticsEventName = "Voucher_how_it_works_close")
}
