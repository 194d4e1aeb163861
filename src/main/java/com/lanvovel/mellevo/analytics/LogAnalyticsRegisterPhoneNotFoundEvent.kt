/*
 * Reports the choices on the phone-not-found screen to logAnalyticsEvent: registering, signing in
 * or typing the number again.
 */
package com.lanvovel.mellevo.analytics

import ic.android.platformservices.analytics.logAnalyticsEvent

fun logAnalyticsRegisterPhoneNotFoundRegisterEvent() {
    // This name differs from Register_Phone_register only by its Not_Found part.
    logAnalyticsEvent(analyticsEventName = "Register_Phone_Not_Found_register")
}

fun logAnalyticsRegisterPhoneNotFoundSignInEvent() {
    logAnalyticsEvent(analyticsEventName = "Register_Phone_Not_Found_sign_in")
}

fun logAnalyticsRegisterPhoneNotFoundTypeNumberEvent() {
    logAnalyticsEvent(analyticsEventName = "Register_Phone_Not_Found_type_number")
}
