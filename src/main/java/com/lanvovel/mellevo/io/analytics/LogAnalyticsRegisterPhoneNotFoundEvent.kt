/*
 * Reports the register, sign-in and number-typing actions on the phone-not-found screen. Each
 * function hands one fixed Events name to trackEvent.
 */
package com.lanvovel.mellevo.io.analytics

import com.lanvovel.mellevo.utils.Events
import ic.util.analytics.trackEvent

fun logAnalyticsRegisterPhoneNotFoundRegisterEvent() {
    trackEvent(Events.REGISTER_PHONE_NOT_FOUND_REGISTER.eventName)
}
fun logAnalyticsRegisterPhoneNotFoundSignInEvent() {
    trackEvent(Events.REGISTER_PHONE_NOT_FOUND_SIGN_IN.eventName)
}
fun logAnalyticsRegisterPhoneNotFoundTypeNumberEvent() {
    trackEvent(Events.REGISTER_PHONE_NOT_FOUND_TYPE_NUMBER.eventName)
}
