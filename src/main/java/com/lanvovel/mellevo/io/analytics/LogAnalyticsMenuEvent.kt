/*
 * Reports which menu entry was chosen, or that the menu was closed. Each function hands one fixed
 * Events name to trackEvent, and nothing is stored between calls. The caller chooses which event
 * is sent by choosing the function.
 */
package com.lanvovel.mellevo.io.analytics

import com.lanvovel.mellevo.utils.Events
import ic.util.analytics.trackEvent

fun logAnalyticsMenuFaqEvent() {
    trackEvent(Events.MENU_FAQ.eventName)
}
fun logAnalyticsMenuCharityEvent() {
    trackEvent(Events.MENU_CHARITY.eventName)
}
fun logAnalyticsMenuWalletEvent() {
    trackEvent(Events.MENU_WALLET.eventName)
}

fun logAnalyticsMenuPetrolMapEvent() {
    trackEvent(Events.MENU_PETROL_MAP.eventName)
}
fun logAnalyticsMenuMyAccountEvent() {
    trackEvent(Events.MENU_MY_ACCOUNT.eventName)
}
fun logAnalyticsMenuAboutUsEvent() {
    trackEvent(Events.MENU_ABOUT_US.eventName)
}
fun logAnalyticsMenuLevelChanceEvent() {
    trackEvent(Events.MENU_LEVEL_CHANCE.eventName)
}
fun logAnalyticsMenuPreOrderEvent() {
    trackEvent(Events.MENU_PRE_ORDER.eventName)
}
fun logAnalyticsMenuVouchersEvent() {
    trackEvent(Events.MENU_VOUCHERS.eventName)
}
fun logAnalyticsMenuCloseEvent() {
    // This sends MENU_CLOSE_MENU, whose name differs from the function name, so trace this event
    // by the constant.
    trackEvent(Events.MENU_CLOSE_MENU.eventName)
}
