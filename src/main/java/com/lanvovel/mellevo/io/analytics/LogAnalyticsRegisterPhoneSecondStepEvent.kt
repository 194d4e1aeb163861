/*
 * Reports the back, SMS-code entry and next actions on the second phone registration step. Each
 * function sends one fixed Events name through trackEvent.
 */
package com.lanvovel.mellevo.io.analytics

import com.lanvovel.mellevo.utils.Events
import ic.util.analytics.trackEvent

/**
 * Page: Registration Second step
 */
fun logAnalyticsRegisterPhoneSecondStepBackEvent() {
    trackEvent(Events.REGISTER_PHONE_STEP_2_BACK.eventName)
}

fun logAnalyticsRegisterPhoneSecondStepTypeCodeFromSmsEvent() {
    trackEvent(Events.REGISTER_PHONE_STEP_2_SMS_CODE.eventName)
}

fun logAnalyticsRegisterPhoneSecondStepNextEvent() {
    trackEvent(Events.REGISTER_PHONE_STEP_2_NEXT.eventName)
}
