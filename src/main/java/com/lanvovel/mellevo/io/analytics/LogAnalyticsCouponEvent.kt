/*
 * Sends two fixed analytics events, each named by its Events entry.
 */
package com.lanvovel.mellevo.io.analytics

import com.lanvovel.mellevo.utils.Events
import ic.util.analytics.trackEvent

fun logAnalyticsCouponCloseEvent() {
    trackEvent(Events.VOUCHER_CLOSE.eventName)
}

fun logAnalyticsCouponHowItWorksCloseEvent() {
    trackEvent(Events.VOUCHER_HOW_IT_WORKS_CLOSE.eventName)
}
