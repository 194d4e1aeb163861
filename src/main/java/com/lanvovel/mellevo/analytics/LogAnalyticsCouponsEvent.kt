/*
 * Reports voucher-list taps to logAnalyticsEvent, and one of them puts the voucher name into the
 * event name.
 */
package com.lanvovel.mellevo.analytics

import ic.android.platformservices.analytics.logAnalyticsEvent

fun logAnalyticsCouponsBackEvent() {
    logAnalyticsEvent(analyticsEventName = "Vouchers_back")
}

fun logAnalyticsCouponsHowItsWorksEvent() {
    logAnalyticsEvent(analyticsEventName = "Vouchers_how_it_works")
}

fun logAnalyticsCouponsVoucherNameEvent(name: String) {
    // The two prefixes stack and only spaces are replaced, so "Gold Card" logs
    // "Vouchers_Voucher_Gold_Card".
    val finalName = "Voucher_${name.replace(" ", "_")}"
    logAnalyticsEvent(analyticsEventName = "Vouchers_$finalName")
}
