/*
 * Sends FAQ analytics events, one of them keyed by the question text.
 */
package com.lanvovel.mellevo.io.analytics

import com.lanvovel.mellevo.utils.Events
import ic.util.analytics.trackEvent

fun logAnalyticsFaqBackEvent() {
    trackEvent(Events.FAQ_BACK.eventName)
}

/**
 * Only spaces are replaced. For example, "How to pay" appends "How_to_pay" to the prefix.
 */
fun logAnalyticsFaqOpenQuestionEvent(questionName: String) {
    trackEvent(Events.FAQ_OPEN_QUESTION.eventName + questionName.replace(" ", "_"))
}
