/*
 * Reports profile registration actions to logAnalyticsEvent: cancelling, entering the name or
 * birth date, and finishing.
 */
package com.lanvovel.mellevo.analytics

import ic.android.platformservices.analytics.logAnalyticsEvent

// ---------------------------------------------------------------------------------------
// Функции
// ---------------------------------------------------------------------------------------

fun logAnalyticsRegisterUserCancelEvent() {
    logAnalyticsEvent(analyticsEventName = "Register_User_cancel")
}

fun logAnalyticsRegisterUserNameEvent() {
    // Only the action is logged, and the entered name and birth date are never passed.
    logAnalyticsEvent(analyticsEventName = "Register_User_name")
}

fun logAnalyticsRegisterUserBirthDateEvent() {
    logAnalyticsEvent(analyticsEventName = "Register_User_birth_date")
}

fun logAnalyticsRegisterUserDoneEvent() {
    // Done is capitalized here, unlike the other Register_User_ actions, and case is part of the
    // name.
    logAnalyticsEvent(analyticsEventName = "Register_User_Done")
}
