/*
 * Provides top-level versions of the authorized API calls that resolve AuthPreferences and
 * SendHttpRequest through Koin instead of taking them as constructor arguments. The blocking
 * function sends the request with the authorization and client headers. It converts HTTP failures
 * into NotAuthorizedError, a MessageException with the server's text, or the original
 * HttpException. The callback function uses the Android sendHttpRequest helper, reports results
 * through lambdas and returns the helper's Task.
 */
package com.lanvovel.mellevo.io.impl.socarapi

import com.lanvovel.mellevo.io.account.AuthPreferences
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.android.app.thisApp
import ic.android.app.ext.versionName
import ic.android.network.http.sendHttpRequest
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
import ic.struct.map.finite.empty.EmptyFiniteMap
import ic.struct.set.finite.FiniteSet
import ic.struct.set.finite.empty.EmptyFiniteSet
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow
import ic.util.locale.getSystemLocale

import org.koin.java.KoinJavaComponent

import ua.mellevo.common.network.error.NotAuthorizedError

@Deprecated("")
@Throws(
    IoException::class,
    HttpException::class,
    NotAuthorizedError::class,
    MessageException::class,
    InterruptedException::class,
)
/**
 * Same behaviour as SendAuthorizedMellevoApiRequestImpl, but AuthPreferences and SendHttpRequest are
 * fetched from Koin on every call, so Koin must be started first.
 */
fun sendAuthorizedMellevoApiRequest(
    method: String = "GET",
    path: String,
    urlParams: FiniteMap<String, String> = EmptyFiniteMap(),
    expectedErrorCodes: FiniteSet<Int> = EmptyFiniteSet as FiniteSet<Int>,
    bodyJson: JsonObject? = null,
    connectTimeoutMs: Int = 16 * 1024,
    readTimeoutMs: Int = 16 * 1024,
): HttpResponse {
    // Throws before SendHttpRequest is looked up or any network work starts when no header is
    // stored.
    val authorizationHeader = KoinJavaComponent.getKoin().get<AuthPreferences>().authorizationHeader
        ?: throw NotAuthorizedError()
    return try {
        // The default timeouts are 16 * 1024 = 16384 ms each, unlike the 16000 ms defaults of the
        // callback variant.
        KoinJavaComponent.getKoin().get<SendHttpRequest>().sendHttpRequest(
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
        // 401 and 403 are tested before expectedErrorCodes, so a caller cannot opt out of the
        // NotAuthorizedError mapping. For example, a 409 listed in expectedErrorCodes is rethrown
        // as is, while an unlisted 409 goes on to body parsing.
        when {
            e.response.statusCode == 401 || e.response.statusCode == 403 ->
                throw NotAuthorizedError()
            
            expectedErrorCodes.contains(e.response.statusCode) ->
                throw e
        }
        // The server may describe the error in the "message" field of the body
        try {
            // For a body such as {"message":"Busy"} this yields a MessageException with that text.
            // A body without a string message field leaves message null, and the HttpException is
            // rethrown.
            val message = JsonObject.parseOrThrow(e.response.bodyAsString)
                .getAsStringOrNull("message")
            if (message != null) {
                // This escapes the try because only UnableToParseException is caught.
                throw MessageException(message)
            }
        } catch (parseException: UnableToParseException) {
            // Parse failures are logged to Crashlytics and then fall through to rethrowing the
            // HttpException.
            Firebase.crashlytics.recordException(parseException)
        }
        throw e
    }
}


@Deprecated("Use blocking method")
@Suppress("DeprecatedCallableAddReplaceWith")
fun sendAuthorizedMellevoApiRequestWithLambdas(
    method: String = "GET",
    path: String,
    urlParams: FiniteMap<String, String> = EmptyFiniteMap(),
    bodyJson: JsonObject? = null,
    connectTimeoutMs: Int = 16000,
    readTimeoutMs: Int = 16000,
    onFinish: () -> Unit = {},
    onNetworkFailure: () -> Unit,
    onNotAuthorized: () -> Unit,
    onHttpError: (HttpResponse) -> Unit,
    onSuccess: (HttpResponse) -> Unit,
): Task? {
    // Without a header, onFinish and then onNotAuthorized are called synchronously, and no request
    // or Task is created.
    val authorizationHeader = KoinJavaComponent.getKoin().get<AuthPreferences>().authorizationHeader
    if (authorizationHeader == null) {
        onFinish()
        onNotAuthorized()
        return null
    }
    
    // Returns whatever Task the Android helper gives, and the success and network-failure
    // callbacks pass straight through.
    return sendHttpRequest(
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
                // 401 and 403 never reach onHttpError.
                onNotAuthorized()
            } else {
                onHttpError(response)
            }
        },
        onSuccess = onSuccess,
    )
}
