/*
 * Asks the account network source for its deep link and parses it into a Url, blocking the calling
 * thread until the request finishes.
 */
package com.lanvovel.mellevo.io.deeplink

import ic.base.throwables.IoException
import ic.base.throwables.UnableToParseException
import ic.network.http.HttpException
import ic.util.url.Url

import kotlinx.coroutines.runBlocking

import org.koin.mp.KoinPlatform

import ua.mellevo.common.log.logError
import ua.mellevo.data.account.remote.source.AccountNetSource

@Throws(IoException::class, HttpException::class, UnableToParseException::class, InterruptedException::class)
fun getAccountDeepLink(): Url? = runBlocking {
    runCatching {
        // Any exception from the Koin lookup or the request is caught by runCatching, logged
        // below, and turned into null.
        KoinPlatform.getKoin().get<AccountNetSource>().deeplink()
            .absolute
            ?.let { deepLink ->
                try {
                    // A null absolute link or an unparseable one also gives null, but parse
                    // failures are not logged.
                    Url.parseOrThrowUnableToParse(deepLink)
                } catch (e: UnableToParseException) {
                    null
                }
            }
    }.onFailure {
        logError(it) { "Failure to fetch account deep link" }
    }.getOrNull()
}
