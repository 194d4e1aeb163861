/*
 * Reports the close, allow and don't-allow actions on the Mellevo Pay scan screen. Each function
 * passes one fixed Events constant's eventName to trackEvent and takes no arguments.
 */
package com.lanvovel.mellevo.io.analytics

import com.lanvovel.mellevo.utils.Events
import ic.util.analytics.trackEvent

/**
 * Page: Mellevo Pay
 */

fun logAnalyticsMellevoPayScanCloseEvent() {
    trackEvent(Events.MELLEVO_PAY_SCAN_CLOSE.eventName)
}

fun logAnalyticsMellevoPayScanDontAllowEvent() {
    trackEvent(Events.MELLEVO_PAY_SCAN_NOT_ALLOW.eventName)
}

fun logAnalyticsMellevoPayScanAllowEvent() {
    trackEvent(Events.MELLEVO_PAY_SCAN_ALLOW.eventName)
}
