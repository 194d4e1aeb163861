/*
 * Sends requests through the JDK HttpURLConnection. It sets timeouts, method, headers and an
 * optional body, then reads the status, headers and body into a ConstantHttpResponse. Any status
 * outside 200..299 is thrown as HttpException carrying that response. The finally block
 * disconnects the connection whether the call returns or throws. Failures are logged with the
 * request, and I/O failures are rethrown as IoException.
 */
package ic.network.http.impl

import ic.base.annotations.Blocking
import ic.base.throwables.IoException
import ic.network.http.HttpException
import ic.network.http.request.HttpRequest
import ic.network.http.response.ConstantHttpResponse
import ic.network.http.response.HttpResponse
import ic.network.ssl.TrustAllSslSocketFactory
import ic.stream.input.ext.readToByteBuffer
import ic.stream.input.fromis.ByteInputFromInputStream
import ic.stream.sequence.empty.EmptyByteSequence
import ic.stream.sequence.ext.toByteArray
import ic.struct.map.editable.EditableMap
import ic.struct.map.editable.default_.DefaultEditableMap
import ic.util.mimetype.MimeType
import ic.util.text.charset.Charset
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import ua.mellevo.common.log.logError

object JvmHttpClient : HttpClient {
    @Blocking
    @Throws(IoException::class, HttpException::class)
    override fun sendHttpRequest(
        request: HttpRequest,
        connectTimeoutMs: Int,
        readTimeoutMs: Int,
        toIgnoreTrustCertificate: Boolean
    ): HttpResponse {
        try {
            val connection = URL(request.urlString).openConnection()
            // A non-HTTP URL makes require throw IllegalArgumentException, which reaches the last
            // catch and is logged and rethrown as is.
            require(connection is HttpURLConnection) { "connection $connection not http" }
            try {
                // The custom socket factory and a verifier that accepts every host name are
                // installed only for HTTPS connections and only when requested.
                if (toIgnoreTrustCertificate && connection is HttpsURLConnection) {
                    connection.sslSocketFactory = TrustAllSslSocketFactory
                    connection.hostnameVerifier = HostnameVerifier { _, _ -> true }
                }
                connection.connectTimeout = connectTimeoutMs
                connection.readTimeout = readTimeoutMs
                connection.requestMethod = request.method
                val requestHeaders = request.headers
                // setRequestProperty replaces any earlier value for the same key, so each header
                // name carries one value.
                requestHeaders.keys.forEach { key ->
                    connection.setRequestProperty(key, requestHeaders[key]!!)
                }
                val bytesToSend = request.body.toByteArray()
                // An empty body leaves doOutput off and never opens the output stream, while a
                // non-empty body needs doOutput set before outputStream is requested.
                if (bytesToSend.isNotEmpty()) {
                    connection.doOutput = true
                    connection.outputStream.write(bytesToSend)
                }
                // Reading responseCode sends the request and waits for the status line, so all
                // configuration has to happen above this point.
                val responseCode = connection.responseCode
                val headers: EditableMap<String, String> = DefaultEditableMap()
                // headerFields lists the status line under a null key, which is skipped, and only
                // the first value of a repeated header is kept.
                connection.headerFields.forEach { key, value ->
                    if (key != null) {
                        headers.set(key, value[0])
                    }
                }
                val isSuccess = responseCode in 200..299
                // Error statuses read errorStream, which can be null when there is no body; null
                // becomes an empty body.
                val inputStream = if (isSuccess) connection.inputStream else connection.errorStream
                val body = inputStream?.let { ByteInputFromInputStream(it).readToByteBuffer() } ?: EmptyByteSequence
                // Content type and charset are fixed here and are not derived from the response
                // headers.
                val response = ConstantHttpResponse(
                    statusCode = responseCode,
                    contentType = MimeType.html,
                    charset = Charset.defaultHttp,
                    headers = headers,
                    body = body
                )
                if (!isSuccess) {
                    throw HttpException(request, response)
                }
                return response
            } finally {
                connection.disconnect()
            }
        } catch (exception: IOException) {
            logError(exception) { "Failure to execute request: $request" }
            throw IoException
        } catch (exception: IoException.Runtime) {
            logError(exception) { "Failure to execute request: $request" }
            throw IoException
        } catch (cause: Exception) {
            logError(cause) { "failure to sendHttpRequest: $request" }
            throw cause
        }
    }
}
