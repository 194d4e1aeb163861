/*
 * Reports which side menu entry was tapped, or that the menu was closed, to logAnalyticsEvent.
 * Each function passes one fixed Menu_ name and keeps no state, so a new menu entry needs its own
 * function with a new name.
 */
package com.lanvovel.mellevo.analytics

import ic.android.platformservices.analytics.logAnalyticsEvent

fun logAnalyticsMenuFaqEvent() {
    logAnalyticsEvent(analyticsEventName = "Menu_faq")
}

fun logAnalyticsMenuCharityEvent() {
    logAnalyticsEvent(analyticsEventName = "Menu_charity")
}

fun logAnalyticsMenuWalletEvent() {
    logAnalyticsEvent(analyticsEventName = "Menu_wallet")
}

fun logAnalyticsMenuDealsEvent() {
    logAnalyticsEvent(analyticsEventName = "Menu_deals")
}

fun logAnalyticsMenuPetrolMapEvent() {
    logAnalyticsEvent(analyticsEventName = "Menu_petrol_map")
}

fun logAnalyticsMenuMyAccountEvent() {
    logAnalyticsEvent(analyticsEventName = "Menu_my_account")
}

fun logAnalyticsMenuAboutUsEvent() {
    logAnalyticsEvent(analyticsEventName = "Menu_about_us")
}

fun logAnalyticsMenuMellevoFmEvent() {
    logAnalyticsEvent(analyticsEventName = "Menu_mellevo_fm")
}

fun logAnalyticsMenuPreOrderEvent() {
    logAnalyticsEvent(analyticsEventName = "Menu_pre_order")
}

fun logAnalyticsMenuVouchersEvent() {
    logAnalyticsEvent(analyticsEventName = "Menu_vouchers")
}

fun logAnalyticsMenuCloseEvent() {
    // The close event is named Menu_close_menu, not Menu_close, unlike the close names on other
    // screens.
    logAnalyticsEvent(analyticsEventName = "Menu_close_menu")
}
