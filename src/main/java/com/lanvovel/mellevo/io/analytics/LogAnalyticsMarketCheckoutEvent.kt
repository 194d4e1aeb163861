/*
 * Each function sends one fixed pre-order checkout analytics event, named by its Events entry,
 * with no parameters.
 */
package com.lanvovel.mellevo.io.analytics

import com.lanvovel.mellevo.utils.Events
import ic.util.analytics.trackEvent

fun logAnalyticsMarketCheckoutBackEvent() {
    trackEvent(Events.PRE_ORDER_CHECKOUT_BACK.eventName)
}

fun logAnalyticsMarketCheckoutChangeTimeEvent() {
    trackEvent(Events.PRE_ORDER_CHECKOUT_CHANGE_TIME.eventName)
}

fun logAnalyticsMarketCheckoutChoosePaymentOptionEvent() {
    trackEvent(Events.PRE_ORDER_CHECKOUT_CHOOSE_PAYMENT_OPTION.eventName)
}
