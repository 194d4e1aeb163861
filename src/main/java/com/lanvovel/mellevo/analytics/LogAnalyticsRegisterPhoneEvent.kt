/*
 * Reports the register, sign-in and number-typing actions on the phone registration screen to
 * logAnalyticsEvent.
 */
package com.lanvovel.mellevo.analytics

import ic.android.platformservices.analytics.logAnalyticsEvent

// ---------------------------------------------------------------------------------------
// Function
// ---------------------------------------------------------------------------------------

fun logAnalyticsRegisterPhoneRegisterEvent() {
    logAnalyticsEvent(analyticsEventName = "Register_Phone_register")
}

fun logAnalyticsRegisterPhoneSignInEvent() {
    logAnalyticsEvent(analyticsEventName = "Register_Phone_sign_in")
}

fun logAnalyticsFromRegistrationScreenTypeNumberEvent() {
    // Other steps log their own type_number names, such as Register_Phone_Step_1_type_number.
    logAnalyticsEvent(analyticsEventName = "Register_Phone_type_number")
}
