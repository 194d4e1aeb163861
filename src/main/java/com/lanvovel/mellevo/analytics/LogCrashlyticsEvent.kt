/*
 * Reports app-level failures to Firebase Crashlytics as non-fatal exceptions. Each public wrapper
 * passes a fixed event name to one private helper. The helper sets custom keys for the event name,
 * the cause and a timestamp, then records a Throwable built from the message. Because the keys are
 * set first, they show on that report.
 */
package com.lanvovel.mellevo.analytics

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase

import ic.util.text.date.formatDate
import ic.util.time.Time
import ic.util.time.ext.asJavaDate

import java.util.Locale

private fun logCrashlyticsEvent(eventName: String, message: String = "") = with (Firebase.crashlytics) {
    setCustomKeys {
        key(eventName, "")
        key("cause", message)
        // The timestamp is device-local time to the second, with no zone suffix, formatted with
        // the default locale.
        key("time", Time(System.currentTimeMillis()).asJavaDate.formatDate("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault(), false))
    }
    // The Throwable is never thrown; it only carries the message so the report groups under it.
    recordException(Throwable(message))
}


fun logCrashlyticsSomethingWentWrongEvent(message: String) =
    logCrashlyticsEvent("Error-something-wrong", message)

fun logCrashlyticsMellevoPay(message: String) =
    logCrashlyticsEvent("Error-mellevo-pay", message)

fun logCrashlyticsInternetConnectionErrorEvent(message: String) =
    logCrashlyticsEvent("Error-internet-connection", message)

fun logCrashlyticsServerConnectionErrorEvent(message: String) =
    logCrashlyticsEvent("Error-server-connection", message)

fun logCrashlyticsWpfErrorEvent(message: String) =
    logCrashlyticsEvent("Error-WFP", message)
