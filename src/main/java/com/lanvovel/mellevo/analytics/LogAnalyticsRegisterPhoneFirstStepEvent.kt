/*
 * Reports actions on phone registration step 1 to logAnalyticsEvent under Register_Phone_Step_1_:
 * going back, typing the number, signing in and next.
 */
package com.lanvovel.mellevo.analytics

import ic.android.platformservices.analytics.logAnalyticsEvent

fun logAnalyticsRegisterPhoneFirstStepBackEvent() {
    logAnalyticsEvent(analyticsEventName = "Register_Phone_Step_1_back")
}

fun logAnalyticsRegisterPhoneFirstStepTypeNumberEvent() {
    // The function takes no argument, so the typed number never reaches the event.
    logAnalyticsEvent(analyticsEventName = "Register_Phone_Step_1_type_number")
}

fun logAnalyticsRegisterPhoneFirstStepSignInEvent() {
    logAnalyticsEvent(analyticsEventName = "Register_Phone_Step_1_sign_in")
}

fun logAnalyticsRegisterPhoneFirstStepNextEvent() {
    logAnalyticsEvent(analyticsEventName = "Register_Phone_Step_1_next")
}
