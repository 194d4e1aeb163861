/*
 * Adapts a Ktor client to the blocking HttpClient contract by running the suspending request in
 * runBlocking on the calling thread. It copies headers, chooses the method and body, executes,
 * then copies the response headers and body into a ConstantHttpResponse. A non-success status is
 * thrown as HttpException with that response. IOException, IoException.Runtime and
 * UnresolvedAddressException are all rethrown as IoException.
 */
package ic.network.http.impl

import ic.base.annotations.Blocking
import ic.base.throwables.IoException
import ic.network.http.HttpException
import ic.network.http.request.HttpRequest
import ic.network.http.response.ConstantHttpResponse
import ic.network.http.response.HttpResponse
import ic.stream.input.ext.readToByteBuffer
import ic.stream.input.fromis.ByteInputFromInputStream
import ic.stream.sequence.empty.EmptyByteSequence
import ic.stream.sequence.ext.toByteArray
import ic.struct.map.editable.EditableMap
import ic.struct.map.editable.default_.DefaultEditableMap
import ic.util.mimetype.MimeType
import ic.util.text.charset.Charset
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsBytes
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.channels.UnresolvedAddressException
import kotlinx.coroutines.runBlocking
import ua.mellevo.common.log.logError

internal class KtorHttpClient(private val client: io.ktor.client.HttpClient) : HttpClient {

    @Blocking
    @Throws(IoException::class, HttpException::class, InterruptedException::class)
    override fun sendHttpRequest(
        request: HttpRequest,
        connectTimeoutMs: Int,
        readTimeoutMs: Int,
        toIgnoreTrustCertificate: Boolean
    ): HttpResponse = try {
        runBlocking {
            val response = HttpStatement(
                builder = HttpRequestBuilder().apply {
                    url(request.urlString)
                    request.headers.keys.forEach { key -> headers.append(key, request.headers[key]!!) }
                    // A body is sent only when bodyAsString is non-null and not blank, and the
                    // bytes are then taken from request.body rather than from that string.
                    val bodyBytes = request.bodyAsString
                        ?.takeIf(String::isNotBlank)
                        ?.let { request.body.toByteArray() }
                    method = when {
                        // A GET with a body goes out as POST, so GET with body "{}" becomes POST
                        // while GET with a blank body stays GET. Any other method name is passed
                        // to HttpMethod.parse.
                        request.method == "GET" && bodyBytes != null -> HttpMethod.Post
                        else -> HttpMethod.parse(request.method)
                    }
                    bodyBytes
                        ?.let {
                            // JSON is assumed only when no Content-Type header was copied from the
                            // request.
                            if (contentType() == null) contentType(ContentType.Application.Json)
                            setBody(it)
                        }
                },
                client = client
            ).execute()
            val headers: EditableMap<String, String> = DefaultEditableMap()
            // Only the first value of each response header is kept.
            response.headers.forEach { key, value ->
                headers.set(key, value.firstOrNull())
            }
            // A failure while reading the body is logged and gives an empty body instead of
            // failing the call, so only the status decides success.
            val body = kotlin.runCatching {
                ByteInputFromInputStream(
                    ByteArrayInputStream(
                        response.bodyAsBytes()
                    )
                ).readToByteBuffer()
            }
                .onFailure { cause ->
                    logError(cause) { "Failure to get response body" }
                }
                .getOrNull() ?: EmptyByteSequence

            ConstantHttpResponse(
                statusCode = response.status.value,
                contentType = MimeType.html,
                charset = Charset.defaultHttp,
                headers = headers,
                body = body
            ).also {
                // The exception is thrown after the response object is built, so callers get the
                // status, headers and body with it.
                if (!response.status.isSuccess()) {
                    throw HttpException(request = request, response = it)
                }
            }
        }
    } catch (exception: IOException) {
        throw IoException
    } catch (exception: IoException.Runtime) {
        throw IoException
    } catch (exception: UnresolvedAddressException) {
        throw IoException
    }
}
