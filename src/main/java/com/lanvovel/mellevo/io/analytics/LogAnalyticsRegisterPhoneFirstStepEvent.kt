/*
 * Reports the back, number-typing, sign-in and next actions on the first phone registration step.
 * Each function passes one fixed Events name to trackEvent and takes no arguments.
 */
package com.lanvovel.mellevo.io.analytics

import com.lanvovel.mellevo.utils.Events
import ic.util.analytics.trackEvent

/**
 * Page: Registration First step
 */
fun logAnalyticsRegisterPhoneFirstStepBackEvent() {
    trackEvent(Events.REGISTER_PHONE_STEP_1_BACK.eventName)
}
fun logAnalyticsRegisterPhoneFirstStepTypeNumberEvent() {
    trackEvent(Events.REGISTER_PHONE_STEP_1_TYPE_NUMBER.eventName)
}
fun logAnalyticsRegisterPhoneFirstStepSignInEvent() {
    trackEvent(Events.REGISTER_PHONE_STEP_1_SIGN_IN.eventName)
}
fun logAnalyticsRegisterPhoneFirstStepNextEvent() {
    trackEvent(Events.REGISTER_PHONE_STEP_1_NEXT.eventName)
}
