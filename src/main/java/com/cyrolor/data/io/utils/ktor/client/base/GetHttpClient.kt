package com.cyrolor.data.io.utils.ktor.client.base

import com.lanvovel.mellevo.io.auth.authorizationHeader
import ic.android.application.BaseApplication
import ic.android.util.androidOsVersion
import ic.android.util.deviceName
import ic.android.util.getVersionName
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.features.defaultRequest
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logging
import io.ktor.client.request.header
import io.ktor.http.ContentType
import java.util.Locale

fun getHttpClient(enableDefaultHeaders: Boolean) = HttpClient(OkHttp) {
    install(JsonFeature) {
        // Only application/json responses are deserialized by this feature.
        acceptContentTypes = listOf(
            ContentType.parse("application/json")
        )
        serializer = KotlinxSerializer()
    }

    if (enableDefaultHeaders) {
        // The defaultRequest block runs for every request, so the language, the token and the
        // versions are read at send time, not when the client is built.
        defaultRequest {
            header("Accept-Language", Locale.getDefault().language)
            header("Authorization", authorizationHeader)
            header("X-Device-Name", deviceName)
            header("X-Version-App", BaseApplication.instance.getVersionName())
            header("X-Version-Os", androidOsVersion)
        }
    }

    install(Logging) {
        logger = object : io.ktor.client.features.logging.Logger {
            override fun log(message: String) {
                // Logger.global is read per message, so this follows whichever logger is installed
                // when the request is sent.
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
