/*
 * Reports the close action on the pay scan screen and the user's allow or don't-allow choice to
 * logAnalyticsEvent.
 */
package com.lanvovel.mellevo.analytics

import ic.android.platformservices.analytics.logAnalyticsEvent

// ---------------------------------------------------------------------------------------
// Functions
// ---------------------------------------------------------------------------------------

fun logAnalyticsMellevoPayScanCloseEvent() {
    // All three events here share the Mellevo_Pay_Scan prefix, and the don't-allow name is written
    // as dont.
    logAnalyticsEvent(analyticsEventName = "Mellevo_Pay_Scan_close")
}

fun logAnalyticsMellevoPayScanDontAllowEvent() {
    logAnalyticsEvent(analyticsEventName = "Mellevo_Pay_Scan_dont_allow")
}

fun logAnalyticsMellevoPayScanAllowEvent() {
    logAnalyticsEvent(analyticsEventName = "Mellevo_Pay_Scan_allow")
}
