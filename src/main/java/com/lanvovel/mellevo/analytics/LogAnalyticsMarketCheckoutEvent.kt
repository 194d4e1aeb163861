/*
 * Reports checkout actions to logAnalyticsEvent, each with one fixed Pre_Order_Checkout_ name:
 * going back, changing the time and choosing a payment option.
 */
package com.lanvovel.mellevo.analytics

import ic.android.platformservices.analytics.logAnalyticsEvent

fun logAnalyticsMarketCheckoutBackEvent() {
    logAnalyticsEvent(analyticsEventName = "Pre_Order_Checkout_back")
}

fun logAnalyticsMarketCheckoutChangeTimeEvent() {
    logAnalyticsEvent(analyticsEventName = "Pre_Order_Checkout_change_time")
}

fun logAnalyticsMarketCheckoutChoosePaymentOptionEvent() {
    logAnalyticsEvent(analyticsEventName = "Pre_Order_Checkout_choose_payment_option")
}
