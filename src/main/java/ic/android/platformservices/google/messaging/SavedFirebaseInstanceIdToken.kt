package ic.android.platformservices.google.messaging

import ic.android.storage.prefs.getPrefStringOrNull
import ic.android.storage.prefs.setPrefString

/**
 * Returns null until onNewToken has stored a token. Each new token replaces the previous one.
 */
fun getSavedFirebaseInstanceIdToken(): String? = getPrefStringOrNull (
    section = "ic.android.platformservices.google",
    key     = "firebaseInstanceId"
)

fun setSavedFirebaseInstanceIdToken(value: String) = setPrefString(
    prefsName = "ic.android.platformservices.google",
    prefKey     = "firebaseInstanceId",
    value   = value
)
