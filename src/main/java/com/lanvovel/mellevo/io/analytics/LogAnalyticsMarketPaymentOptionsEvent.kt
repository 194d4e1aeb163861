/*
 * Sends payment-option analytics events. Three are fixed, and one appends the chosen payment name.
 */
package com.lanvovel.mellevo.io.analytics

import com.lanvovel.mellevo.utils.Events
import ic.util.analytics.trackEvent

fun logAnalyticsMarketPaymentOptionsCloseEvent() {
    trackEvent(Events.PRE_ORDER_PAYMENT_OPTIONS_CLOSE.eventName)
}

/**
 * The payment name is appended with its spaces turned into underscores. For example, "Credit Card"
 * adds "Credit_Card" after the prefix.
 */
fun logAnalyticsMarketPaymentOptionsPaymentNameEvent(paymentName: String) {
    trackEvent(Events.PRE_ORDER_PAYMENT_OPTIONS.eventName + paymentName.replace(" ", "_"))
}

fun logAnalyticsMarketPaymentOptionsAddNewCardEvent() {
    trackEvent(Events.PRE_ORDER_PAYMENT_OPTIONS_ADD_NEW_CARD.eventName)
}

fun logAnalyticsMarketPaymentOptionsPayEvent() {
    trackEvent(Events.PRE_ORDER_PAYMENT_OPTIONS_PAY.eventName)
}
