/*
 * Adds a user ID setter to the base AnalyticsTracker contract.
 */
package ua.mellevo.platform.analytics.firebase.events

import ua.mellevo.platform.analytics.base.AnalyticsTracker

abstract class FirebaseEventTracker : AnalyticsTracker {
    abstract fun setUserId(userId: String)
}
