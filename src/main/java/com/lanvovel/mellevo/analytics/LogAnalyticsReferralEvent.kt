/*
 * Reports opening the referral page and its contacts page to logAnalyticsEvent under the Referral
 * prefix.
 */
package com.lanvovel.mellevo.analytics

import ic.android.platformservices.analytics.logAnalyticsEvent

fun logAnalyticsReferralPageOpened() {
    logAnalyticsEvent(analyticsEventName = "Referral_page")
}

fun logAnalyticsContactsPageOpened() {
    logAnalyticsEvent(analyticsEventName = "Referral_Contacts_page")
}
