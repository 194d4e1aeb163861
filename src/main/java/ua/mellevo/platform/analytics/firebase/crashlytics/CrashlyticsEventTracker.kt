/*
 * Declares the Crashlytics operations the app calls, separate from the Firebase-backed
 * implementation.
 */
package ua.mellevo.platform.analytics.firebase.crashlytics

abstract class CrashlyticsEventTracker {
    abstract fun setUserId(userId: String)
    abstract fun <T : Any> setCustomKey(key: String, value: T)
    abstract fun log(message: String)

    /**
     * Overrides inherit this default, so calling with no argument enables collection.
     */
    abstract fun setCrashlyticsCollectionEnabled(
        enabled: Boolean = true
    )
}
