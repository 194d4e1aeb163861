/*
 * Records account deletion on My Account by sending DELETE_ACC through trackEvent.
 */
package com.lanvovel.mellevo.io.analytics

import com.lanvovel.mellevo.utils.Events
import ic.util.analytics.trackEvent

/**
 * Page: My Account
 */
fun trackDeleteAccountEvent() {
    trackEvent(Events.DELETE_ACC.eventName)
}
