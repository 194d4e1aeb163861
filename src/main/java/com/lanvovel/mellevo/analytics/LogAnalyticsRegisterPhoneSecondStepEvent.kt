/*
 * Reports phone registration step 2 actions to logAnalyticsEvent: going back, typing the SMS code
 * and next.
 */
package com.lanvovel.mellevo.analytics

import ic.android.platformservices.analytics.logAnalyticsEvent

fun logAnalyticsRegisterPhoneSecondStepBackEvent() {
    logAnalyticsEvent(analyticsEventName = "Register_Phone_Step_2_back")
}

fun logAnalyticsRegisterPhoneSecondStepTypeCodeFromSmsEvent() {
    // The code itself is not passed, so only the action is logged.
    logAnalyticsEvent(analyticsEventName = "Register_Phone_Step_2_type_code_from_sms")
}

fun logAnalyticsRegisterPhoneSecondStepNextEvent() {
    logAnalyticsEvent(analyticsEventName = "Register_Phone_Step_2_next")
}
