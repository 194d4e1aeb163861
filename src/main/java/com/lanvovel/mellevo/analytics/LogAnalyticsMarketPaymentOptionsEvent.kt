/*
 * Reports actions on the payment options sheet to logAnalyticsEvent: closing it, choosing a
 * method, adding a card and paying.
 */
package com.lanvovel.mellevo.analytics

import ic.android.platformservices.analytics.logAnalyticsEvent

fun logAnalyticsMarketPaymentOptionsCloseEvent() {
    logAnalyticsEvent(analyticsEventName = "Pre_Order_Payment_Options_close")
}

fun logAnalyticsMarketPaymentOptionsPaymentNameEvent(paymentName: String) {
    // Only spaces change, so "Saved Card" logs "Pre_Order_Payment_Options_Saved_Card", and a
    // method named "pay" gives the same name as logAnalyticsMarketPaymentOptionsPayEvent.
    val finalPaymentName = paymentName.replace(" ", "_")
    logAnalyticsEvent(analyticsEventName = "Pre_Order_Payment_Options_$finalPaymentName")
}

fun logAnalyticsMarketPaymentOptionsAddNewCardEvent() {
    logAnalyticsEvent(analyticsEventName = "Pre_Order_Payment_Options_add_new_card")
}

fun logAnalyticsMarketPaymentOptionsPayEvent() {
    logAnalyticsEvent(analyticsEventName = "Pre_Order_Payment_Options_pay")
}
