package com.lanvovel.mellevo.io.analytics

/**
 * Page: Something went wrong
 */
fun logCrashlyticsSomethingWentWrongEvent(message: String) {
    logCrashlyticsEvent("Error-something-wrong", message)
}

/**
 * Page: Mellevo Pay
 */
fun logCrashlyticsMellevoPay(message: String) {
    logCrashlyticsEvent("Error-mellevo-pay", message)
}

/**
 * Page: No internet connection
 */
fun logCrashlyticsInternetConnectionErrorEvent(message: String) {
    logCrashlyticsEvent("Error-internet-connection", message)
}
/**
 * Page: Server error / no connection error
 */
fun logCrashlyticsServerConnectionErrorEvent(message: String) {
    logCrashlyticsEvent("Error-server-connection", message)
}

fun logCrashlyticsWpfErrorEvent(message: String) {
    logCrashlyticsEvent("Error-WFP", message)
}
/**
 * message defaults to empty, but every caller here passes one. The event name string tells which
 * error page was shown.
 */
private fun logCrashlyticsEvent(eventName: String, message: String = "") {
    // Error events are not sent anywhere.
}
