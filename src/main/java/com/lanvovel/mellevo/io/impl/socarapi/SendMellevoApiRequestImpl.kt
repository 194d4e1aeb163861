/*
 * Sends a request to the Mellevo API by joining the base URL with the path and attaching locale,
 * device and app-version headers built from BuildConfiguration, then passes the work to
 * SendHttpRequest. HTTP errors whose status code the caller lists as expected are rethrown
 * unchanged. For other errors, a JSON body carrying a message becomes a MessageException, while an
 * unparseable body is recorded in Crashlytics and the original HttpException is rethrown.
 */
package com.lanvovel.mellevo.io.impl.socarapi

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.mellevo.common.buildconfiguration.BuildConfiguration
import ic.base.throwables.MessageException
import ic.base.throwables.UnableToParseException
import ic.network.http.HttpException
import ic.network.http.SendHttpRequest
import ic.network.http.response.HttpResponse
import ic.struct.map.finite.FiniteMap
import ic.struct.set.finite.FiniteSet
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow
import ic.util.locale.getSystemLocale

internal class SendMellevoApiRequestImpl(
    private val buildConfiguration: BuildConfiguration,
    private val sendHttpRequest: SendHttpRequest,
) : SendMellevoApiRequest {

    override fun sendMellevoApiRequest(
        method: String,
        path: String,
        urlParams: FiniteMap<String, String>,
        expectedErrorCodes: FiniteSet<Int>,
        bodyJson: JsonObject?,
        connectTimeoutMs: Int,
        readTimeoutMs: Int
    ): HttpResponse {
        // The base URL has no trailing slash, so path "inbox" yields "<base>/inbox"; a path that
        // starts with "/" would give a double slash.
        val url = "${getMellevoApiBaseUrl()}/$path"
        // Headers are rebuilt on every call, so a change of system locale shows up on the next
        // request.
        val headers: FiniteMap<String, String> = run {
            val deviceInfo = buildConfiguration.deviceInfo
            val systemLocale = getSystemLocale()
            FiniteMap(
                "Accept-Language" to systemLocale.languageCode,
                "X-Device-Name" to deviceInfo.model,
                "X-Version-App" to buildConfiguration.versionName,
                "X-Version-Os" to deviceInfo.versionRelease,
            )
        }
        return try {
            sendHttpRequest.sendHttpRequest(
                method = method,
                baseUrl = url,
                urlParams = urlParams,
                headers = headers,
                bodyJson = bodyJson,
                connectTimeoutMs = connectTimeoutMs,
                readTimeoutMs = readTimeoutMs,
            )
        } catch (e: HttpException) {
            // Expected codes reach the caller as the raw HttpException, so it can branch on the
            // status itself.
            if (expectedErrorCodes.contains(e.response.statusCode)) {
                throw e
            }
            // Prefer the server-provided error message if the response body carries one
            try {
                // A thrown MessageException escapes, because the inner catch only handles parse
                // failures. A parseable body without a string "message" falls through to
                // rethrowing the HttpException.
                JsonObject.parseOrThrow(e.response.bodyAsString)
                    .getAsStringOrNull("message")?.let { message ->
                        throw MessageException(message = message)
                    }
            } catch (e: UnableToParseException) {
                Firebase.crashlytics.recordException(e)
            }
            throw e
        }
    }
}
