/*
 * Top-level overloads of sendHttpRequest that turn loose arguments (a ready Url, a base URL plus
 * parameters, or a raw URL string) into one HttpRequest and pass it to the sendHttpRequest
 * overload that takes an HttpRequest, which does the sending. Every overload passes the timeouts
 * and the certificate-validation flag through unchanged. Only the string-URL overload also passes
 * log levels. A URL that fails to parse raises an error before any request is built, so nothing is
 * sent.
 */
package ic.network.http

import ic.base.throwables.IoException
import ic.base.throwables.UnableToParse
import ic.network.http.request.HttpRequest
import ic.network.http.response.HttpResponse
import ic.stream.sequence.ByteSequence
import ic.struct.map.countable.CountableMap
import ic.util.log.LogLevel
import ic.util.url.Url

/**
 * Both timeouts default to 16 * 1024 = 16384 ms, slightly more than the 16000 ms used by the
 * authorized overloads.
 */
@Throws(IoException::class, HttpException::class)
fun sendHttpRequest (
    method: String = "GET",

    url: Url,

    headers: CountableMap<String, String> = CountableMap.Empty(),

    body: ByteSequence = ByteSequence.EMPTY,

    connectTimeoutMs: Int = 16 * 1024,
    readTimeoutMs: Int = 16 * 1024,

    toValidateSslCertificate: Boolean = true
) : HttpResponse {
    return sendHttpRequest(
        HttpRequest(
            method = method,
            url = url,
            headers = headers.toEditableMap(),
            body = body
        ),
        connectTimeoutMs = connectTimeoutMs,
        readTimeoutMs = readTimeoutMs,
        toValidateSslCertificate = toValidateSslCertificate
    )
}


@Throws(IoException::class, HttpException::class)
fun sendHttpRequest (
    method: String = "GET",

    baseUrl: String,
    urlParams: CountableMap<String, String>,

    headers: CountableMap<String, String> = CountableMap.Empty(),

    body: ByteSequence = ByteSequence.EMPTY,

    connectTimeoutMs: Int = 16 * 1024,
    readTimeoutMs: Int = 16 * 1024,

    toValidateSslCertificate: Boolean = true
) : HttpResponse {
    // UnableToParse is not in the @Throws list, so it is rethrown wrapped in
    // UnableToParse.Runtime. Callers therefore see a bad base URL or parameter set as that
    // exception, not as IoException or HttpException.
    val url = try {
        Url.fromBaseUrlAndParamsOrThrowUnableToParse(baseUrl, urlParams.toEditableMap())
    } catch (e: UnableToParse) {
        throw UnableToParse.Runtime(e)
    }
    return sendHttpRequest(
        HttpRequest(
            method = method,
            url = url,
            headers = headers.toEditableMap(),
            body = body
        ),
        connectTimeoutMs = connectTimeoutMs,
        readTimeoutMs = readTimeoutMs,
        toValidateSslCertificate = toValidateSslCertificate
    )
}


@Throws(IoException::class, HttpException::class)
fun sendHttpRequest (
    method: String = "GET",

    urlString: String,

    headers: CountableMap<String, String> = CountableMap.Empty(),

    body: ByteSequence = ByteSequence.EMPTY,

    connectTimeoutMs: Int = 16 * 1024,
    readTimeoutMs: Int = 16 * 1024,

    toValidateSslCertificate: Boolean = true,

    successLogLevel: LogLevel = LogLevel.Debug,
    connectionFailureLogLevel: LogLevel = LogLevel.Debug,
    httpErrorLogLevel: LogLevel = LogLevel.Warning
) : HttpResponse {
    // This uses the same wrapping as the base-URL overload: a string that fails to parse raises
    // UnableToParse.Runtime, which holds the original cause.
    val url = try {
        Url.parseOrThrowUnableToParse(urlString)
    } catch (e: UnableToParse) {
        throw UnableToParse.Runtime(e)
    }
    // Unlike the other two overloads, this one passes its three log levels through. Callers can
    // then choose how success, connection failure and HTTP errors are logged instead of leaving
    // that to the callee.
    return sendHttpRequest(
        HttpRequest(
            method = method,
            url = url,
            headers = headers.toEditableMap(),
            body = body
        ),
        connectTimeoutMs = connectTimeoutMs,
        readTimeoutMs = readTimeoutMs,
        toValidateSslCertificate = toValidateSslCertificate,
        successLogLevel = successLogLevel,
        connectionFailureLogLevel = connectionFailureLogLevel,
        httpErrorLogLevel = httpErrorLogLevel
    )
}
