/*
 * Builds HttpRequest values from higher-level arguments through layered overloads. The
 * baseUrl-and-params form parses a Url, the Url form turns it into a string, and the string form
 * folds optional content type, authorization and accept into the header map before calling the
 * primary constructor. Each layer passes the method, headers and body through unchanged.
 */
package ic.network.http.request

import ic.base.throwables.UnableToParseException
import ic.network.http.auth.HttpAuthorization
import ic.stream.sequence.ByteSequence
import ic.stream.sequence.empty.EmptyByteSequence
import ic.struct.map.finite.FiniteMap
import ic.struct.map.finite.empty.EmptyFiniteMap
import ic.struct.map.finite.ext.plus
import ic.util.mimetype.MimeType
import ic.util.url.Url

fun HttpRequest(
    method: String = "GET",
    urlString: String,
    contentType: MimeType? = null,
    authorization: HttpAuthorization? = null,
    accept: MimeType? = null,
    headers: FiniteMap<String, String> = EmptyFiniteMap(),
    body: ByteSequence = EmptyByteSequence
): HttpRequest {

    // The optional headers are added on top of the caller's map in the order Content-Type,
    // Authorization, Accept; what happens if the caller's map already holds one of these names
    // depends on plus.
    var lastHeaders = headers

    if (contentType != null)
        // OkHttpClient reads this header to set the body media type and falls back to JSON when it
        // is absent.
        lastHeaders = lastHeaders + ("Content-Type" to contentType.name)

    if (authorization != null)
        lastHeaders = lastHeaders + ("Authorization" to authorization.asHeaderString)

    if (accept != null)
        lastHeaders = lastHeaders + ("Accept" to accept.name)

    // Only the primary constructor's parameters are named here, so this call builds the data
    // class.
    return HttpRequest(
        method = method,
        urlString = urlString,
        headers = lastHeaders,
        body = body
    )
}

fun HttpRequest(
    method: String = "GET",
    url: Url,
    authorization: HttpAuthorization? = null,
    accept: MimeType? = null,
    headers: FiniteMap<String, String> = EmptyFiniteMap(),
    contentType: MimeType? = null,
    body: ByteSequence = EmptyByteSequence
): HttpRequest = HttpRequest(
    method = method,
    urlString = url.toString(),
    contentType = contentType,
    authorization = authorization,
    accept = accept,
    headers = headers,
    body = body
)

fun HttpRequest(
    method: String = "GET",
    baseUrl: String,
    urlParams: FiniteMap<String, String>,
    authorization: HttpAuthorization? = null,
    accept: MimeType? = null,
    contentType: MimeType? = null,
    headers: FiniteMap<String, String> = EmptyFiniteMap(),
    body: ByteSequence = EmptyByteSequence
): HttpRequest = HttpRequest(
    method = method,
    url = try {
        // A parse failure is rethrown as RuntimeException whose message holds only the base URL.
        Url.fromBaseUrlAndParamsOrThrowUnableToParse(baseUrl, urlParams)
    } catch (e: UnableToParseException) {
        throw RuntimeException("baseUrl: $baseUrl")
    },
    contentType = contentType,
    authorization = authorization,
    accept = accept,
    headers = headers,
    body = body
)
