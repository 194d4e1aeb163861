/*
 * Forwards the user ID, log messages, custom keys and the collection switch to the
 * FirebaseCrashlytics instance it is given, so callers depend only on CrashlyticsEventTracker.
 */
package ua.mellevo.platform.analytics.firebase.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

class AppCrashlyticsEventTracker(
    private val firebaseCrashlytics: FirebaseCrashlytics
) : CrashlyticsEventTracker() {
    override fun setUserId(userId: String) = with(firebaseCrashlytics) {
        setUserId(userId)
    }

    override fun <T : Any> setCustomKey(key: String, value: T) = with(firebaseCrashlytics) {
        // Picks the matching setCustomKey overload from the value's runtime type; any other type,
        // such as a Char or a List, throws IllegalStateException through error().
        when (value) {
            is String -> setCustomKey(key, value)
            is Long -> setCustomKey(key, value)
            is Double -> setCustomKey(key, value)
            is Float -> setCustomKey(key, value)
            is Int -> setCustomKey(key, value)
            is Boolean -> setCustomKey(key, value)
            else -> error("Unsupported value type")
        }
    }

    override fun log(message: String) = with(firebaseCrashlytics) {
        log(message)
    }

    override fun setCrashlyticsCollectionEnabled(enabled: Boolean) = with(firebaseCrashlytics) {
        setCrashlyticsCollectionEnabled(enabled)
    }
}
