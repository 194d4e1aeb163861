/*
 * Sends pre-order analytics events. Fixed events take their names from Events. Dynamic events are
 * built from the literal prefix "Pre_Order_", a category or product name with its spaces turned
 * into underscores, and sometimes a fixed suffix. Only spaces are rewritten, so other characters
 * reach the event name unchanged.
 */
package com.lanvovel.mellevo.io.analytics

import com.lanvovel.mellevo.utils.Events
import ic.util.analytics.trackEvent

fun logAnalyticsMarketBackEvent() {
    trackEvent(Events.PRE_ORDER_BACK.eventName)
}

fun logAnalyticsMarketCatalogueEvent() {
    trackEvent(Events.PRE_ORDER_CATALOGUE.eventName)
}

fun logAnalyticsMarketMyOrderEvent() {
    trackEvent(Events.PRE_ORDER_MY_ORDER.eventName)
}

fun logAnalyticsMarketHowItWorksEvent() {
    trackEvent(Events.PRE_ORDER_HOW_IT_WORKS.eventName)
}

fun logAnalyticsMarketSearchEvent() {
    trackEvent(Events.PRE_ORDER_SEARCH.eventName)
}

/**
 * The prefix is a literal here, not an Events entry. An empty name yields just "Pre_Order_".
 */
fun logAnalyticsMarketNameEvent(name: String) {
    trackEvent("Pre_Order_" + name.replace(" ", "_"))
}

fun logAnalyticsMarketCartEvent() {
    trackEvent(Events.PRE_ORDER_CART.eventName)
}

/**
 * For example, "Soft Drinks" gives "Pre_Order_Soft_Drinks_back". An empty category gives
 * "Pre_Order__back".
 */
fun logAnalyticsMarketCategoryNameBackEvent(categoryName: String) {
    trackEvent("Pre_Order_" + categoryName.replace(" ", "_") + "_back")
}

fun logAnalyticsMarketCategoryNameHowItWorksEvent(categoryName: String) {
    trackEvent("Pre_Order_" + categoryName.replace(" ", "_") + "_how_it_works")
}

fun logAnalyticsMarketCategoryNameSearchEvent(categoryName: String) {
    trackEvent("Pre_Order_" + categoryName.replace(" ", "_") + "_search")
}

/**
 * The two names are joined by one underscore. For example, "Soft Drinks" and "Cola Zero" give
 * "Pre_Order_Soft_Drinks_Cola_Zero".
 */
fun logAnalyticsMarketCategoryNameProductNameEvent(categoryName: String, productName: String) {
    trackEvent("Pre_Order_" + categoryName.replace(" ", "_") + "_" + productName.replace(" ", "_"))
}

fun logAnalyticsMarketCategoryNameCartEvent(categoryName: String) {
    trackEvent("Pre_Order_" + categoryName.replace(" ", "_") + "_cart")
}

/**
 * This function and the three after it share one pattern, prefix + name + suffix. For example,
 * "Cola Zero" gives "Pre_Order_Cola_Zero_close".
 */
fun logAnalyticsMarketProductNameCloseEvent(name: String) {
    trackEvent("Pre_Order_" + name.replace(" ", "_") + "_close")
}

fun logAnalyticsMarketProductNameMinusEvent(name: String) {
    trackEvent("Pre_Order_" + name.replace(" ", "_") + "_minus")
}

fun logAnalyticsMarketProductNameAddEvent(name: String) {
    trackEvent("Pre_Order_" + name.replace(" ", "_") + "_add")
}

fun logAnalyticsMarketProductNameAddToCartEvent(name: String) {
    trackEvent("Pre_Order_" + name.replace(" ", "_") + "_add_to_cart")
}
