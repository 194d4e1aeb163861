package com.lanvovel.mellevo.io.auth

import com.lanvovel.mellevo.io.account.AuthPreferences
import org.koin.java.KoinJavaComponent.getKoin

// The token the sign-in saves (AuthPreferences), read through the running Koin graph on each access.
val authorizationToken: String? get() = getKoin().get<AuthPreferences>().savedAuthorizationToken

fun setAuthorizationToken(value: String?) {

    getKoin().get<AuthPreferences>().savedAuthorizationToken = value

}


/**
 * Null when no token is saved; a saved token abc gives "Token abc".
 */
val authorizationHeader: String? get() =

    authorizationToken?.let { "Token $it" }
