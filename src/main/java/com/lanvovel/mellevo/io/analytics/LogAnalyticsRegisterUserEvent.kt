/*
 * Reports the cancel, name entry, birth date entry and done actions on the user registration step.
 * Each function forwards one fixed Events name to trackEvent.
 */
package com.lanvovel.mellevo.io.analytics

import com.lanvovel.mellevo.utils.Events
import ic.util.analytics.trackEvent

/**
 * Page: Registration User step
 */
fun logAnalyticsRegisterUserCancelEvent() {
    trackEvent(Events.REGISTER_USER_CANCEL.eventName)
}


fun logAnalyticsRegisterUserNameEvent() {
    trackEvent(Events.REGISTER_USER_NAME.eventName)
}


fun logAnalyticsRegisterUserBirthDateEvent() {
    trackEvent(Events.REGISTER_USER_BIRTH_DATE.eventName)
}


fun logAnalyticsRegisterUserDoneEvent() {
    trackEvent(Events.REGISTER_USER_DONE.eventName)
}
