/*
 * Reports FAQ back taps and opened questions to logAnalyticsEvent.
 */
package com.lanvovel.mellevo.analytics

import ic.android.platformservices.analytics.logAnalyticsEvent

fun logAnalyticsFaqBackEvent() {
    logAnalyticsEvent(analyticsEventName = "Faq_back")
}

fun logAnalyticsFaqOpenQuestionEvent(questionName: String) {
    // Only spaces change, so "How to pay?" logs "Faq_open_question_How_to_pay?".
    val finalQuestionName = questionName.replace(" ", "_")
    logAnalyticsEvent(analyticsEventName = "Faq_open_question_$finalQuestionName")
}
