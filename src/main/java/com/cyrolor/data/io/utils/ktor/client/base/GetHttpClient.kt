/*
 * Builds a Ktor HttpClient on the OkHttp engine that decodes JSON response bodies and sends Ktor's
 * log lines to the app's global logger. When asked, it also adds locale, authorization, device and
 * version headers to every request. Each call builds a new client with its own engine.
 */
package com.cyrolor.data.io.utils.ktor.client.base

import com.lanvovel.mellevo.io.auth.authorizationHeader
import ic.android.application.BaseApplication
import ic.android.util.androidOsVersion
import ic.android.util.deviceName
import ic.android.app.ext.versionName
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.json.json
import java.util.Locale

fun getHttpClient(enableDefaultHeaders: Boolean) = HttpClient(OkHttp) {
    install(ContentNegotiation) {
        // Only application/json responses are deserialized by this plugin.
        json(contentType = ContentType.parse("application/json"))
    }

    // With false, no default headers are added, so requests carry no Authorization header unless
    // the caller sets one.
    if (enableDefaultHeaders) {
        // The DefaultRequest plugin applies this block to each outgoing request, so values such as
        // authorizationHeader are read when a request is sent, not when the client is built.
        defaultRequest {
            // Only the language code is sent: a default locale of en-US gives "en".
            header("Accept-Language", Locale.getDefault().language)
            header("Authorization", authorizationHeader)
            header("X-Device-Name", deviceName)
            // Reads BaseApplication.instance, which is set in onCreate, so a client with default
            // headers must not send requests before then.
            header("X-Version-App", BaseApplication.instance.versionName)
            header("X-Version-Os", androidOsVersion)
        }
    }

    install(Logging) {
        // Adapts Ktor's logger to the app's global logger. Each line is tagged SendHttpRequest and
        // is dropped unless Debug is enabled at that moment.
        logger = object : io.ktor.client.plugins.logging.Logger {
            override fun log(message: String) {
                val global = ic.util.log.Logger.global
                val logLevel: ic.util.log.LogLevel = ic.util.log.LogLevel.Debug
                if (global.isLogLevelEnabled(logLevel)) {
                    global.implementLog(logLevel, "SendHttpRequest", message)
                }
            }
        }
        // Headers are left out of the log so the Authorization token is not written there
        level = LogLevel.BODY
    }
}
