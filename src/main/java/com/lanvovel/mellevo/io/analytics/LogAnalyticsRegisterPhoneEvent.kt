/*
 * Reports the register, sign-in and number-typing actions on the registration phone screen. Each
 * function sends one fixed Events name to trackEvent.
 */
package com.lanvovel.mellevo.io.analytics

import com.lanvovel.mellevo.utils.Events
import ic.util.analytics.trackEvent

/**
 * Page: Registration
 */
fun logAnalyticsRegisterPhoneRegisterEvent() {
    trackEvent(Events.REGISTER_PHONE_REGISTER.eventName)
}

fun logAnalyticsRegisterPhoneSignInEvent() {
    trackEvent(Events.REGISTER_PHONE_SIGN_IN.eventName)
}

fun logAnalyticsFromRegistrationScreenTypeNumberEvent() {
    trackEvent(Events.REGISTER_PHONE_TYPE_NUMBER.eventName)
}
