/*
 * Reports skip and next taps on the five onboarding welcome pages, with one function per page and
 * action that forwards a fixed Events name to trackEvent. The ordinal in each function name, First
 * to Fifth, maps to the P1 to P5 constant. Every page has a skip function and a next function, but
 * the fifth page's next function is named Start.
 */
package com.lanvovel.mellevo.io.analytics

import com.lanvovel.mellevo.utils.Events
import ic.util.analytics.trackEvent

/**
 * Page: Stories
 */
fun logAnalyticsFirstOnboardingWelcomeSkipEvent() {
    trackEvent(Events.ONBOARDING_WELCOME_P1_SKIP.eventName)
}


fun logAnalyticsSecondOnboardingWelcomeSkipEvent() {
    trackEvent(Events.ONBOARDING_WELCOME_P2_SKIP.eventName)
}


fun logAnalyticsThirdOnboardingWelcomeSkipEvent() {
    trackEvent(Events.ONBOARDING_WELCOME_P3_SKIP.eventName)
}


fun logAnalyticsFourthOnboardingWelcomeSkipEvent() {
    trackEvent(Events.ONBOARDING_WELCOME_P4_SKIP.eventName)
}


fun logAnalyticsFifthOnboardingWelcomeSkipEvent() {
    trackEvent(Events.ONBOARDING_WELCOME_P5_SKIP.eventName)
}


fun logAnalyticsFirstOnboardingWelcomeNextEvent() {
    trackEvent(Events.ONBOARDING_WELCOME_P1_NEXT.eventName)
}


fun logAnalyticsSecondOnboardingWelcomeNextEvent() {
    trackEvent(Events.ONBOARDING_WELCOME_P2_NEXT.eventName)
}


fun logAnalyticsThirdOnboardingWelcomeNextEvent() {
    trackEvent(Events.ONBOARDING_WELCOME_P3_NEXT.eventName)
}


fun logAnalyticsFourthOnboardingWelcomeNextEvent() {
    trackEvent(Events.ONBOARDING_WELCOME_P4_NEXT.eventName)
}


fun logAnalyticsFifthOnboardingWelcomeStartEvent() {
    // Start on the fifth page is recorded under the P5_NEXT constant, so it is counted with the
    // other next events.
    trackEvent(Events.ONBOARDING_WELCOME_P5_NEXT.eventName)
}
