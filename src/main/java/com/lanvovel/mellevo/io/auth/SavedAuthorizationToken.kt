package com.lanvovel.mellevo.io.auth

import ic.android.storage.prefs.getPrefStringOrNull
import ic.android.storage.prefs.setPrefString

val authorizationToken: String? get() = getPrefStringOrNull("io.auth", "authorizationToken")

fun setAuthorizationToken(value: String?) {

    setPrefString("io.auth", "authorizationToken", value)

}


/**
 * Null when no token is saved; a saved token abc gives "Token abc".
 */
val authorizationHeader: String? get() =

    authorizationToken?.let { "Token $it" }
