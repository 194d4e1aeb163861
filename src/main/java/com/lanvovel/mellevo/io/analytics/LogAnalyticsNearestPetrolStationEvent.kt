/*
 * Reports the back, show-distance, station-option and feedback actions on the nearest petrol
 * station screen. Each function sends one fixed Events name through trackEvent.
 */
package com.lanvovel.mellevo.io.analytics

import com.lanvovel.mellevo.utils.Events
import ic.util.analytics.trackEvent

fun logAnalyticsNearestPetrolStationBackEvent() {
    trackEvent(Events.NEAREST_PETROL_STATION_BACK.eventName)
}
fun logAnalyticsNearestPetrolStationShowDistanceEvent() {
    trackEvent(Events.NEAREST_PETROL_STATION_SHOW_DISTANCE.eventName)
}
fun logAnalyticsNearestPetrolStationPetrolStationOptionEvent() {
    // This sends NEAREST_PETROL_STATION_OPTION, a shorter name than the function's.
    trackEvent(Events.NEAREST_PETROL_STATION_OPTION.eventName)
}
fun logAnalyticsNearestPetrolStationFeedbackEvent() {
    trackEvent(Events.NEAREST_PETROL_STATION_FEEDBACK.eventName)
}
