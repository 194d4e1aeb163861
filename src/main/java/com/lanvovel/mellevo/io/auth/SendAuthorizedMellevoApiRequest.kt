/*
 * Sends requests to the Mellevo API with the saved token as the Authorization header, in two
 * forms: a blocking function that throws and a deprecated one that takes callbacks. Both build the
 * same headers and JSON body and join the path onto mellevoApiBaseUrl. Both also turn a 401 or 403
 * reply into a not-authorized outcome, so callers can handle a rejected token apart from other
 * HTTP errors.
 */
package com.lanvovel.mellevo.io.auth

import com.lanvovel.mellevo.io.socarapi.mellevoApiBaseUrl
import ic.android.application.BaseApplication
import ic.android.network.http.sendHttpRequest
import ic.android.util.androidOsVersion
import ic.android.util.deviceName
import ic.android.util.versionName
import ic.base.throwables.IoException
import ic.base.throwables.NotAuthorizedException
import ic.interfaces.cancelable.Cancelable
import ic.stream.sequence.ByteSequence
import ic.network.http.HttpException
import ic.network.http.sendHttpRequest
import ic.network.http.response.HttpResponse
import ic.struct.map.countable.CountableMap
import ic.struct.map.finite.FiniteMap
import ic.struct.map.finite.empty.EmptyFiniteMap
import ic.util.json.JsonObject
import ic.util.mimetype.MimeType
import ic.util.text.charset.Charset
import ic.util.text.charset.ext.stringToByteSequence
import java.util.Locale

/**
 * Returns only once the reply has arrived. Only HttpException is caught below, so an IoException
 * from the transport reaches the caller unchanged.
 */
@Throws(IoException::class, HttpException::class, NotAuthorizedException::class)
fun sendAuthorizedMellevoApiRequest(

    method: String = "GET",

    path: String,

    urlParams: CountableMap<String, String> = CountableMap.Empty(),

    bodyJson: JsonObject? = null

): HttpResponse {

    // With no saved token, no request is sent. The caller gets the same NOT_AUTHORIZED_EXCEPTION
    // instance as for a token the server rejects.
    val header = authorizationHeader ?: throw NotAuthorizedException.NOT_AUTHORIZED_EXCEPTION

    // The body is the JSON text encoded with Charset.defaultHttp, or an empty byte sequence when
    // bodyJson is null.
    try {

        // The path is joined after a single slash, so "cars" is sent to mellevoApiBaseUrl followed
        // by "/cars".
        return sendHttpRequest(

            method = method,

            baseUrl = "$mellevoApiBaseUrl/$path",

            urlParams = urlParams,

            headers = CountableMap(

                "Content-Type" to MimeType.Json.name,
                "Accept-Language" to Locale.getDefault().language,
                "Authorization" to header,
                "X-Device-Name" to deviceName,
                "X-Version-App" to BaseApplication.instance.versionName,
                "X-Version-Os" to androidOsVersion

            ),

            body = bodyJson?.let { Charset.defaultHttp.stringToByteSequence(it.toString()) } ?: ByteSequence.EMPTY

        )

    } catch (httpException: HttpException) {

        // 401 and 403 mean the saved token is no longer accepted
        if (

            httpException.response.statusCode == 401 ||
            httpException.response.statusCode == 403

        ) {

            // A missing token and a rejected token reach the caller as the same exception, so one
            // handler covers both.
            throw NotAuthorizedException.NOT_AUTHORIZED_EXCEPTION

        }

        // Any other status, such as 404 or 500, reaches the caller as the original HttpException
        // with its response.
        throw httpException

    }

}

/**
 * Returns a handle for cancelling the request, or null when no token is saved. The lambda
 * parameter shadows the top-level authorizationHeader property, so the token is read only once.
 */
@Deprecated(message = "Use blocking method")
fun sendAuthorizedMellevoApiRequest(

    method: String = "GET",

    path: String,

    urlParams: FiniteMap<String, String> = EmptyFiniteMap(),

    bodyJson: JsonObject? = null,

    onFinish: () -> Unit = {},

    onNetworkFailure: () -> Unit,

    onNotAuthorized: () -> Unit,

    onHttpError: (HttpResponse) -> Unit,

    onSuccess: (HttpResponse) -> Unit

): Cancelable? = authorizationHeader?.let { authorizationHeader ->

    sendHttpRequest(

        method = method,

        baseUrl = "$mellevoApiBaseUrl/$path",

        urlParams = urlParams,

        headers = FiniteMap(

            "Content-Type" to MimeType.Json.name,
            "Accept-Language" to Locale.getDefault().language,
            "Authorization" to authorizationHeader,
            "X-Device-Name" to deviceName,
            "X-Version-App" to BaseApplication.instance.versionName,
            "X-Version-Os" to androidOsVersion

        ),

        body = bodyJson?.let { Charset.defaultHttp.stringToByteSequence(it.toString()) } ?: ByteSequence.EMPTY,

        onFinish = onFinish,

        onNetworkFailure = onNetworkFailure,

        onHttpError = { httpResponse ->

            if (

                httpResponse.statusCode == 401 ||
                httpResponse.statusCode == 403

            ) {

                onNotAuthorized()

            } else {

                // Only statuses other than 401 and 403 reach onHttpError.
                onHttpError(httpResponse)

            }

        },

        onSuccess = onSuccess

    ).let { task -> Cancelable(task::cancel) }

} ?: run {

    // With no token, onFinish runs before onNotAuthorized, both at once on the calling thread, and
    // no network callback follows.
    onFinish()

    onNotAuthorized()

    // Null tells the caller there is no request to cancel.
    null

}
