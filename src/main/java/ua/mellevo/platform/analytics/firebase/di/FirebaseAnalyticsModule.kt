/*
 * Registers Koin singletons: the Firebase Analytics and Crashlytics SDK instances, and the app
 * trackers bound to their abstract types, so consumers asking for those types receive the
 * Firebase-backed versions.
 */
package ua.mellevo.platform.analytics.firebase.di

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

import ua.mellevo.platform.analytics.firebase.crashlytics.AppCrashlyticsEventTracker
import ua.mellevo.platform.analytics.firebase.crashlytics.CrashlyticsEventTracker
import ua.mellevo.platform.analytics.firebase.events.AppFirebaseEventTracker
import ua.mellevo.platform.analytics.firebase.events.FirebaseEventTracker

val firebaseAnalyticsModule = module {
    single {
        // Needs androidContext(), so Koin must be started with an Android context before this is
        // first resolved.
        FirebaseAnalytics.getInstance(
            androidContext()
        )
    }

    single { FirebaseCrashlytics.getInstance() }

    // get() resolves the FirebaseAnalytics single above, so each tracker wraps one shared SDK
    // instance.
    single<FirebaseEventTracker> { AppFirebaseEventTracker(get()) }

    single<CrashlyticsEventTracker> { AppCrashlyticsEventTracker(get()) }
}
