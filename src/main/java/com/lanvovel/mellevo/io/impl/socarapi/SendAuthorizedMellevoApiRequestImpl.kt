/*
 * Implements the authorized API calls on top of an injected SendHttpRequest, taking the
 * authorization header from AuthPreferences. The blocking method builds the full URL and a fixed
 * set of headers and sends the request. It turns HTTP failures into NotAuthorizedError, a
 * MessageException carrying the server's text, or the original HttpException. The callback method
 * sends the same request through the Android sendHttpRequest helper and routes the outcome to the
 * given lambdas instead of throwing. Both methods read the header anew on each call, so a change
 * in AuthPreferences applies to the next request.
 */
package com.lanvovel.mellevo.io.impl.socarapi

import com.lanvovel.mellevo.io.account.AuthPreferences
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.android.app.thisApp
import ic.android.app.ext.versionName
import ic.android.system.androidOsVersionName
import ic.android.system.deviceName
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.base.throwables.UnableToParseException
import ic.design.task.Task
import ic.network.http.HttpException
import ic.network.http.SendHttpRequest
import ic.network.http.response.HttpResponse
import ic.struct.map.finite.FiniteMap
import ic.struct.set.finite.FiniteSet
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow
import ic.util.locale.getSystemLocale

import ua.mellevo.common.network.error.NotAuthorizedError

class SendAuthorizedMellevoApiRequestImpl(
    private val authPreferences: AuthPreferences,
    private val sendHttpRequest: SendHttpRequest,
) : SendAuthorizedMellevoApiRequest {
    
    @Throws(
        IoException::class,
        HttpException::class,
        NotAuthorizedError::class,
        MessageException::class,
        InterruptedException::class,
    )
    override fun sendAuthorizedMellevoApiRequest(
        method: String,
        path: String,
        urlParams: FiniteMap<String, String>,
        expectedErrorCodes: FiniteSet<Int>,
        bodyJson: JsonObject?,
        connectTimeoutMs: Int,
        readTimeoutMs: Int,
    ): HttpResponse {
        // This is checked before any network work, so with no stored header the request is never
        // sent.
        val authorizationHeader = authPreferences.authorizationHeader
            ?: throw NotAuthorizedError(null)
        return try {
            // Headers are rebuilt per call, so the locale, app version and authorization value are
            // current at send time. The URL is the base URL and the path joined by one slash.
            sendHttpRequest.sendHttpRequest(
                method = method,
                baseUrl = "${mellevoApiBaseUrl}/${path}",
                urlParams = urlParams,
                headers = FiniteMap(
                    "Accept-Language" to getSystemLocale().languageCode,
                    "Authorization" to authorizationHeader,
                    "X-Device-Name" to deviceName,
                    "X-Version-App" to thisApp.versionName,
                    "X-Version-Os" to androidOsVersionName,
                ),
                bodyJson = bodyJson,
                connectTimeoutMs = connectTimeoutMs,
                readTimeoutMs = readTimeoutMs,
            )
        } catch (e: HttpException) {
            // Order matters: 401 and 403 are mapped first, so they become NotAuthorizedError even
            // if listed in expectedErrorCodes. An expected code, for example 404 in the set, is
            // rethrown unchanged without reading the body.
            when {
                e.response.statusCode == 401 || e.response.statusCode == 403 ->
                    throw NotAuthorizedError()
                
                expectedErrorCodes.contains(e.response.statusCode) ->
                    throw e
            }
            // The server may describe the error in the "message" field of the body
            try {
                val message = JsonObject.parseOrThrow(e.response.bodyAsString)
                    .getAsStringOrNull("message")
                if (message != null) {
                    // This is not caught by the UnableToParseException handler below, so it leaves
                    // the method in place of the HttpException.
                    throw MessageException(message)
                }
            } catch (parseException: UnableToParseException) {
                // An unparseable body is only recorded, and the original HttpException is still
                // thrown below.
                Firebase.crashlytics.recordException(parseException)
            }
            // Reached when the body parsed but had no string message field, or when it failed to
            // parse.
            throw e
        }
    }
    
    
    @Deprecated("Use blocking method")
    override fun sendAuthorizedMellevoApiRequestWithLambdas(
        method: String,
        path: String,
        urlParams: FiniteMap<String, String>,
        bodyJson: JsonObject?,
        connectTimeoutMs: Int,
        readTimeoutMs: Int,
        onFinish: () -> Unit,
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onHttpError: (HttpResponse) -> Unit,
        onSuccess: (HttpResponse) -> Unit,
    ): Task? {
        // With no header the callbacks run at once, onFinish first, and null is returned because
        // no Task is started.
        val authorizationHeader = authPreferences.authorizationHeader
        if (authorizationHeader == null) {
            onFinish()
            onNotAuthorized()
            return null
        }
        
        return ic.android.network.http.sendHttpRequest(
            method = method,
            baseUrl = "${mellevoApiBaseUrl}${"/"}${path}",
            urlParams = urlParams,
            headers = FiniteMap(
                "Accept-Language" to getSystemLocale().languageCode,
                "Authorization" to authorizationHeader,
                "X-Device-Name" to deviceName,
                "X-Version-App" to thisApp.versionName,
                "X-Version-Os" to androidOsVersionName,
            ),
            bodyJson = bodyJson,
            connectTimeoutMs = connectTimeoutMs,
            readTimeoutMs = readTimeoutMs,
            onFinish = onFinish,
            onNetworkFailure = onNetworkFailure,
            onHttpError = { response ->
                if (response.statusCode == 401 || response.statusCode == 403) {
                    // Session failures go to onNotAuthorized instead of onHttpError, which matches
                    // the blocking method's NotAuthorizedError mapping.
                    onNotAuthorized()
                } else {
                    onHttpError(response)
                }
            },
            onSuccess = onSuccess,
        )
    }
}
