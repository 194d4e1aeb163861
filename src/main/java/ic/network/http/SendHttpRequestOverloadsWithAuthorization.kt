/*
 * Authorized variants of sendHttpRequest: each puts the given HttpAuthorization into the
 * HttpRequest it builds, then calls the request-taking sendHttpRequest and passes on the timeouts
 * and certificate flag. One overload takes a parsed Url and the other takes a string that it
 * parses first. Both also declare Timeout among their exceptions.
 */
package ic.network.http

import ic.base.throwables.IoException
import ic.base.throwables.Timeout
import ic.base.throwables.UnableToParse
import ic.network.http.auth.HttpAuthorization
import ic.network.http.request.HttpRequest
import ic.network.http.response.HttpResponse
import ic.stream.sequence.ByteSequence
import ic.struct.map.countable.CountableMap
import ic.util.url.Url

@JvmOverloads
@Throws(IoException::class, HttpException::class, Timeout::class)
fun sendHttpRequest (
    method: String = "GET",

    url: Url,

    authorization: HttpAuthorization,
    headers: CountableMap<String, String> = CountableMap.Empty(),

    body: ByteSequence = ByteSequence.EMPTY,

    connectTimeoutMs: Int = 16000,
    readTimeoutMs: Int = 16000,

    toValidateSslCertificate: Boolean = true
) : HttpResponse {
    return sendHttpRequest(
        HttpRequest(
            method = method,
            url = url,
            authorization = authorization,
            headers = headers.toEditableMap(),
            body = body
        ),
        connectTimeoutMs = connectTimeoutMs,
        readTimeoutMs = readTimeoutMs,
        toValidateSslCertificate = toValidateSslCertificate
    )
}


@JvmOverloads
@Throws(IoException::class, HttpException::class, Timeout::class)
fun sendHttpRequest (
    method: String = "GET",

    url: String,

    authorization: HttpAuthorization,
    headers: CountableMap<String, String> = CountableMap.Empty(),

    body: ByteSequence = ByteSequence.EMPTY,

    connectTimeoutMs: Int = 16000,
    readTimeoutMs: Int = 16000,

    toValidateSslCertificate: Boolean = true
) : HttpResponse {
    // A malformed string is rethrown as UnableToParse.Runtime wrapping the cause, so no request is
    // built or sent.
    val parsedUrl = try {
        Url.parseOrThrowUnableToParse(url)
    } catch (e: UnableToParse) {
        throw UnableToParse.Runtime(e)
    }
    return sendHttpRequest (
        HttpRequest(
            method = method,
            url = parsedUrl,
            authorization = authorization,
            headers = headers.toEditableMap(),
            body = body
        ),
        connectTimeoutMs = connectTimeoutMs,
        readTimeoutMs = readTimeoutMs,
        toValidateSslCertificate = toValidateSslCertificate
    )
}
