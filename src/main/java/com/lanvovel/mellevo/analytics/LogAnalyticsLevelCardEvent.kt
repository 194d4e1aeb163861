/*
 * Reports closing the level card's QR code view to logAnalyticsEvent.
 */
package com.lanvovel.mellevo.analytics

import ic.android.platformservices.analytics.logAnalyticsEvent

// ---------------------------------------------------------------------------------------
// Qr code
// ---------------------------------------------------------------------------------------

fun logAnalyticsLevelCardCloseEvent() {
    // Case is part of the name, so changing the casing of Level_Card_QR_Code logs a different
    // name.
    logAnalyticsEvent(analyticsEventName = "Level_Card_QR_Code_close")
}
