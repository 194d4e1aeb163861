/*
 * Reports skip and next taps on each of the five onboarding welcome pages to logAnalyticsEvent,
 * with the page number in the name as p1 to p5. Page 5 has a start action in place of next. Each
 * function is tied to one page, so the caller must pick the one for the page shown.
 */
package com.lanvovel.mellevo.analytics

import ic.android.platformservices.analytics.logAnalyticsEvent

fun logAnalyticsFirstOnboardingWelcomeSkipEvent() {
    logAnalyticsEvent(analyticsEventName = "Onboarding_Welcome_p1_skip")
}

fun logAnalyticsSecondOnboardingWelcomeSkipEvent() {
    logAnalyticsEvent(analyticsEventName = "Onboarding_Welcome_p2_skip")
}

fun logAnalyticsThirdOnboardingWelcomeSkipEvent() {
    logAnalyticsEvent(analyticsEventName = "Onboarding_Welcome_p3_skip")
}

fun logAnalyticsFourthOnboardingWelcomeSkipEvent() {
    logAnalyticsEvent(analyticsEventName = "Onboarding_Welcome_p4_skip")
}

fun logAnalyticsFifthOnboardingWelcomeSkipEvent() {
    // Page 5 names use a capital Skip and Start, unlike pages 1 to 4, and case is part of the
    // name.
    logAnalyticsEvent(analyticsEventName = "Onboarding_Welcome_p5_Skip")
}

fun logAnalyticsFirstOnboardingWelcomeNextEvent() {
    logAnalyticsEvent(analyticsEventName = "Onboarding_Welcome_p1_next")
}

fun logAnalyticsSecondOnboardingWelcomeNextEvent() {
    logAnalyticsEvent(analyticsEventName = "Onboarding_Welcome_p2_next")
}

fun logAnalyticsThirdOnboardingWelcomeNextEvent() {
    logAnalyticsEvent(analyticsEventName = "Onboarding_Welcome_p3_next")
}

fun logAnalyticsFourthOnboardingWelcomeNextEvent() {
    logAnalyticsEvent(analyticsEventName = "Onboarding_Welcome_p4_next")
}

fun logAnalyticsFifthOnboardingWelcomeStartEvent() {
    logAnalyticsEvent(analyticsEventName = "Onboarding_Welcome_p5_Start")
}
