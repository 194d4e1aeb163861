/*
 * Keeps the latest Firebase messaging token in a separate preferences store under one fixed key,
 * with a nullable setter.
 */
package ic.android.ms.google.messaging

import ic.storage.prefs.Prefs

fun getSavedFirebaseInstanceIdToken(): String? =
    prefs.getStringOrNull("firebaseInstanceId")

fun setSavedFirebaseInstanceIdToken(value: String?) =
    prefs.set("firebaseInstanceId", value)

private val prefs = Prefs(prefsName = "ic.android.ms.google")
