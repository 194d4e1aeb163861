/*
 * Sends custom events, screen views and the user ID to FirebaseAnalytics, building each event's
 * parameters with the logEvent builder.
 */
package ua.mellevo.platform.analytics.firebase.events

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent

class AppFirebaseEventTracker(
    private val firebaseAnalytics: FirebaseAnalytics
) : FirebaseEventTracker() {
    override fun trackEvent(eventName: String, eventParameters: HashMap<String, Any?>) =
        with(firebaseAnalytics) {
            logEvent(eventName) {
                // Each parameter goes in by value type: String, Long, Double, Bundle or an array
                // of Bundles; any other value, such as an Int, a Boolean or null, is left out
                // without an error.
                eventParameters.forEach {
                    when (val value = it.value) {
                        is String -> param(it.key, value)
                        is Long -> param(it.key, value)
                        is Double -> param(it.key, value)
                        is Bundle -> param(it.key, value)
                        is Array<*> -> {
                            // isArrayOf checks the element type at runtime, so the unchecked cast
                            // runs only on a real Array<Bundle>; other arrays are left out.
                            if (value.isArrayOf<Bundle>()) {
                                @Suppress("UNCHECKED_CAST")
                                param(it.key, value as Array<Bundle>)
                            }
                        }
                    }
                }
            }
        }

    override fun trackScreen(screenName: String, className: String?) = with(firebaseAnalytics) {
        // Logs the standard screen-view event with the screen name, and adds the screen class only
        // when className is not null.
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            className?.let {
                param(FirebaseAnalytics.Param.SCREEN_CLASS, it)
            }
        }
    }

    override fun setUserId(userId: String) {
        with(firebaseAnalytics) {
            setUserId(userId)
        }
    }

    override fun trackAll() {
        // Not implement
    }
}
