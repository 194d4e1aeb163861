package com.lanvovel.mellevo.io.analytics

import com.lanvovel.mellevo.utils.Events
import ic.util.analytics.trackEvent

/**
 * Page: Invite Friend screen
 */
fun trackOpenInviteFriendScreen() {
    // Fires when the invite screen opens, not when an invite is sent.
    trackEvent(Events.REFERRAL_MAIN.eventName)
}

/**
 * Page: Friends List screen
 */

fun trackOpenInviteFriendContactsScreen() {
    trackEvent(Events.REFERRAL_CONTACTS.eventName)
}
