/*
 * Reports actions on the nearest petrol station screen to logAnalyticsEvent: going back, showing
 * distance, choosing a station option and giving feedback.
 */
package com.lanvovel.mellevo.analytics

import ic.android.platformservices.analytics.logAnalyticsEvent

fun logAnalyticsNearestPetrolStationBackEvent() {
    logAnalyticsEvent(analyticsEventName = "Nearest_Petrol_Station_back")
}

fun logAnalyticsNearestPetrolStationShowDistanceEvent() {
    logAnalyticsEvent(analyticsEventName = "Nearest_Petrol_Station_show_distance")
}

fun logAnalyticsNearestPetrolStationPetrolStationOptionEvent() {
    // The chosen station is not passed, so every option tap logs the same name.
    logAnalyticsEvent(analyticsEventName = "Nearest_Petrol_Station_petrol_station_option")
}

fun logAnalyticsNearestPetrolStationFeedbackEvent() {
    logAnalyticsEvent(analyticsEventName = "Nearest_Petrol_Station_feedback")
}
