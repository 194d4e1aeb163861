/*
 * Each function sends exactly one fixed analytics event, named by its Events entry. None takes
 * parameters or returns anything, so calling one twice logs the event twice.
 */
package com.lanvovel.mellevo.io.analytics

import com.lanvovel.mellevo.utils.Events
import ic.util.analytics.trackEvent

fun logAnalyticsHomeBannerClickEvent() {
    trackEvent(Events.HOME_BANNER_CLICK.eventName)
}

fun logAnalyticsHomeBannerSwipeEvent() {
    trackEvent(Events.HOME_BANNER_SWIPE.eventName)
}

fun logAnalyticsHomeLevelCardEvent() {
    trackEvent(Events.HOME_LEVEL_CARD.eventName)
}

fun logAnalyticsHomeNearbyPetrolStationEvent() {
    trackEvent(Events.HOME_NEARBY_PETROL_STATION.eventName)
}

fun logAnalyticsHomeVouchersEvent() {
    trackEvent(Events.HOME_VOUCHERS.eventName)
}

fun logAnalyticsHomeMellevoPayEvent() {
    trackEvent(Events.HOME_MELLEVO_PAY.eventName)
}

fun logAnalyticsHomeOpenMenuEvent() {
    trackEvent(Events.HOME_OPEN_MENU.eventName)
}
