/*
 * Sends voucher-list analytics events, and one of them carries a dynamic suffix.
 */
package com.lanvovel.mellevo.io.analytics

import com.lanvovel.mellevo.utils.Events
import ic.util.analytics.trackEvent

fun logAnalyticsCouponsBackEvent() {
    trackEvent(Events.VOUCHERS_BACK.eventName)
}

fun logAnalyticsCouponsHowItsWorksEvent() {
    trackEvent(Events.VOUCHERS_HOW_IT_WORKS.eventName)
}

/**
 * Spaces in the name become underscores, and the result is appended straight after the prefix. For
 * example, "Gift Card" adds "Gift_Card".
 */
fun logAnalyticsCouponsVoucherNameEvent(name: String) {
    trackEvent(Events.VOUCHERS_VOUCHER.eventName + name.replace(" ", "_"))
}
