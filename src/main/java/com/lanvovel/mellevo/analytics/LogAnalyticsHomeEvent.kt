/*
 * Reports home screen actions to logAnalyticsEvent, with one fixed Home_ name per function. The
 * actions are banner taps and swipes, the level card, the nearby station, vouchers, pay and
 * opening the menu. No state is kept, so each call makes one logAnalyticsEvent call and the caller
 * decides how often it fires.
 */
package com.lanvovel.mellevo.analytics

import ic.android.platformservices.analytics.logAnalyticsEvent

fun logAnalyticsHomeBannerClickEvent() {
    logAnalyticsEvent(analyticsEventName = "Home_banner_click")
}

fun logAnalyticsHomeBannerSwipeEvent() {
    logAnalyticsEvent(analyticsEventName = "Home_banner_swipe")
}

fun logAnalyticsHomeLevelCardEvent() {
    logAnalyticsEvent(analyticsEventName = "Home_level_card")
}

fun logAnalyticsHomeNearbyPetrolStationEvent() {
    logAnalyticsEvent(analyticsEventName = "Home_nearby_petrol_station")
}

fun logAnalyticsHomeVouchersEvent() {
    logAnalyticsEvent(analyticsEventName = "Home_vouchers")
}

fun logAnalyticsHomeMellevoPayEvent() {
    logAnalyticsEvent(analyticsEventName = "Home_mellevo_pay")
}

fun logAnalyticsHomeOpenMenuEvent() {
    logAnalyticsEvent(analyticsEventName = "Home_open_menu")
}
