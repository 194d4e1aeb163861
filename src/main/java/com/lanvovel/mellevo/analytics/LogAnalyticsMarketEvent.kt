/*
 * Reports pre-order catalogue actions to logAnalyticsEvent. Some names are fixed. The rest take a
 * product name, a category name or both, replace spaces with underscores and place the result
 * after Pre_Order_, sometimes followed by an action suffix such as _back, _add or _add_to_cart. No
 * state is shared, and each function makes one logging call.
 */
package com.lanvovel.mellevo.analytics

import ic.android.platformservices.analytics.logAnalyticsEvent

fun logAnalyticsMarketBackEvent() {
    logAnalyticsEvent(analyticsEventName = "Pre_Order_back")
}

fun logAnalyticsMarketCatalogueEvent() {
    logAnalyticsEvent(analyticsEventName = "Pre_Order_catalogue")
}

fun logAnalyticsMarketMyOrderEvent() {
    logAnalyticsEvent(analyticsEventName = "Pre_Order_my_order")
}

fun logAnalyticsMarketHowItWorksEvent() {
    logAnalyticsEvent(analyticsEventName = "Pre_Order_how_it_works")
}

fun logAnalyticsMarketSearchEvent() {
    logAnalyticsEvent(analyticsEventName = "Pre_Order_search")
}

fun logAnalyticsMarketNameEvent(name: String) {
    // No suffix is added, so a name of "cart" logs "Pre_Order_cart", the same string as
    // logAnalyticsMarketCartEvent.
    val finalName = name.replace(" ", "_")
    logAnalyticsEvent(analyticsEventName = "Pre_Order_$finalName")
}

fun logAnalyticsMarketCartEvent() {
    logAnalyticsEvent(analyticsEventName = "Pre_Order_cart")
}

fun logAnalyticsMarketCategoryNameBackEvent(categoryName: String) {
    val finalCategoryName = categoryName.replace(" ", "_")
    // Only spaces change, so "Hot Food" gives "Pre_Order_Hot_Food_back" and an empty name gives
    // "Pre_Order__back".
    logAnalyticsEvent(analyticsEventName = "Pre_Order_${finalCategoryName}_back")
}

fun logAnalyticsMarketCategoryNameHowItWorksEvent(categoryName: String) {
    val finalCategoryName = categoryName.replace(" ", "_")
    logAnalyticsEvent(analyticsEventName = "Pre_Order_${finalCategoryName}_how_it_works")
}

fun logAnalyticsMarketCategoryNameSearchEvent(categoryName: String) {
    val finalCategoryName = categoryName.replace(" ", "_")
    logAnalyticsEvent(analyticsEventName = "Pre_Order_${finalCategoryName}_search")
}

fun logAnalyticsMarketCategoryNameProductNameEvent(
    categoryName: String,
    productName: String
) {
    val finalCategoryName = categoryName.replace(" ", "_")
    val finalProductName = productName.replace(" ", "_")
    // An underscore joins both parts, so "Soft Drinks" with "Cola" and "Soft" with "Drinks Cola"
    // both give "Pre_Order_Soft_Drinks_Cola".
    logAnalyticsEvent(analyticsEventName = "Pre_Order_${finalCategoryName}_$finalProductName")
}

fun logAnalyticsMarketCategoryNameCartEvent(categoryName: String) {
    val finalCategoryName = categoryName.replace(" ", "_")
    logAnalyticsEvent(analyticsEventName = "Pre_Order_${finalCategoryName}_cart")
}

fun logAnalyticsMarketProductNameCloseEvent(name: String) {
    val finalName = name.replace(" ", "_")
    logAnalyticsEvent(analyticsEventName = "Pre_Order_${finalName}_close")
}

fun logAnalyticsMarketProductNameMinusEvent(name: String) {
    val finalName = name.replace(" ", "_")
    logAnalyticsEvent(analyticsEventName = "Pre_Order_${finalName}_minus")
}

fun logAnalyticsMarketProductNameAddEvent(name: String) {
    val finalName = name.replace(" ", "_")
    // Each call logs one name, so "Iced Tea" gives "Pre_Order_Iced_Tea_add".
    logAnalyticsEvent(analyticsEventName = "Pre_Order_${finalName}_add")
}

fun logAnalyticsMarketProductNameAddToCartEvent(name: String) {
    val finalName = name.replace(" ", "_")
    logAnalyticsEvent(analyticsEventName = "Pre_Order_${finalName}_add_to_cart")
}
