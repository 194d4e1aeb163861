package com.lanvovel.mellevo.io.account

import kotlinx.coroutines.runBlocking

import org.koin.java.KoinJavaComponent.getKoin

import ua.mellevo.data.account.local.source.AccountLocalDataSource
import ua.mellevo.network.impl.client.proxy.JwtTokenProxy

/**
 * Null clears the stored token. runBlocking holds the calling thread until storage finishes.
 */
fun setSavedAuthorizationToken(value: String?) {
    runBlocking {
        val source = getKoin().get<AccountLocalDataSource>()
        if (value == null) {
            source.cleanAuthToken()
        } else {
            source.storeAuthToken(token = value)
        }
    }
}

/**
 * Reads through JwtTokenProxy rather than AccountLocalDataSource, also blocking the caller.
 */
fun getSavedAuthorizationToken(): String? {
    return runBlocking { getKoin().get<JwtTokenProxy>().invoke() }
}

// Read through the running Koin graph on each access (a delegate bound once kept the first graph's
// store: the test host starts a new graph with each app).
var savedPhoneNumber: String?
    get() = getKoin().get<AuthPreferences>().savedPhoneNumber
    set(value) { getKoin().get<AuthPreferences>().savedPhoneNumber = value }


val authorizationHeader: String? get() = getKoin().get<AuthPreferences>().authorizationHeader
