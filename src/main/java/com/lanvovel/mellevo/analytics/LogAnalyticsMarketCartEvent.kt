/*
 * Reports cart screen actions to logAnalyticsEvent under the Pre_Order_Cart_ prefix: going back,
 * clearing the cart, removing or adding an item, and paying.
 */
package com.lanvovel.mellevo.analytics

import ic.android.platformservices.analytics.logAnalyticsEvent

fun logAnalyticsMarketCartBackEvent() {
    // Market functions log under Pre_Order rather than Market, so the function names and the event
    // names differ.
    logAnalyticsEvent(analyticsEventName = "Pre_Order_Cart_back")
}

fun logAnalyticsMarketCartDeleteCartEvent() {
    logAnalyticsEvent(analyticsEventName = "Pre_Order_Cart_delete_cart")
}

fun logAnalyticsMarketCartDeleteItemEvent() {
    logAnalyticsEvent(analyticsEventName = "Pre_Order_Cart_delete_item")
}

fun logAnalyticsMarketCartAddItemEvent() {
    logAnalyticsEvent(analyticsEventName = "Pre_Order_Cart_add_item")
}

fun logAnalyticsMarketCartMakePaymentEvent() {
    logAnalyticsEvent(analyticsEventName = "Pre_Order_Cart_make_payment")
}
