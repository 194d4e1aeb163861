/*
 * Each function sends one fixed pre-order cart analytics event named by its Events entry. There
 * are no parameters, and nothing is checked before the event is tracked.
 */
package com.lanvovel.mellevo.io.analytics

import com.lanvovel.mellevo.utils.Events
import ic.util.analytics.trackEvent

fun logAnalyticsMarketCartBackEvent() {
    trackEvent(Events.PRE_ORDER_CART_BACK.eventName)
}

fun logAnalyticsMarketCartDeleteCartEvent() {
    trackEvent(Events.PRE_ORDER_CART_DELETE_CART.eventName)
}

fun logAnalyticsMarketCartDeleteItemEvent() {
    trackEvent(Events.PRE_ORDER_CART_DELETE_ITEM.eventName)
}

fun logAnalyticsMarketCartAddItemEvent() {
    trackEvent(Events.PRE_ORDER_CART_ADD_ITEM.eventName)
}

fun logAnalyticsMarketCartMakePaymentEvent() {
    trackEvent(Events.PRE_ORDER_CART_MAKE_PAYMENT.eventName)
}
