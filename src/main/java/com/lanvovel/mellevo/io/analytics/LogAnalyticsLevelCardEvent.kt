/*
 * Sends one fixed analytics event named by its Events entry.
 */
package com.lanvovel.mellevo.io.analytics

import com.lanvovel.mellevo.utils.Events
import ic.util.analytics.trackEvent

fun logAnalyticsLevelCardCloseEvent() {
    trackEvent(Events.LEVEL_CARD_QR_CODE_CLOSE.eventName)
}
