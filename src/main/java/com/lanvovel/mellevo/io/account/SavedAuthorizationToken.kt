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

var savedPhoneNumber: String? by getKoin().get<AuthPreferences>()::savedPhoneNumber


val authorizationHeader: String? by getKoin().get<AuthPreferences>()::authorizationHeader
