/*
 * Sends an HttpRequest through an OkHttp client and turns the reply into a ConstantHttpResponse. A
 * client is derived from the Koin-registered one with this call's timeouts, the request body and
 * headers are mapped to an OkHttp Request, and the whole response body is read into memory. A
 * status outside the success range throws HttpException carrying the built response. Both java
 * IOException from the call and IoException.Runtime are rethrown as IoException.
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
import ic.stream.sequence.ByteSequence
import ic.stream.sequence.empty.EmptyByteSequence
import ic.stream.sequence.ext.toByteArray
import ic.struct.map.editable.default_.DefaultEditableMap
import ic.util.mimetype.MimeType
import ic.util.text.charset.Charset

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.koin.java.KoinJavaComponent

object OkHttpClient : HttpClient {

    @Blocking
    @Throws(IoException::class, HttpException::class)
    override fun sendHttpRequest(
        request: HttpRequest,
        connectTimeoutMs: Int,
        readTimeoutMs: Int,
        toIgnoreTrustCertificate: Boolean
    ): HttpResponse = try {

        // newBuilder derives a client that shares the registered one's connection pool and
        // dispatcher, so these timeouts apply to this call only and leave the shared instance
        // unchanged.
        val okHttpClient: okhttp3.OkHttpClient = KoinJavaComponent.getKoin().get<okhttp3.OkHttpClient>()
            .newBuilder()
            .connectTimeout(connectTimeoutMs.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(readTimeoutMs.toLong(), TimeUnit.MILLISECONDS)
            .build()

        // Used only for the blankness test below, so a body of whitespace alone, once decoded with
        // Charset.defaultHttp, is sent as no body.
        val bodyAsString = request.bodyAsString

        // A blank body is sent as no body at all; one without a Content-Type header is sent as JSON
        val body: RequestBody? =
            if (bodyAsString.isBlank()) null
            else request.body.toByteArray()
                .toRequestBody((request.headers["Content-Type"] ?: "application/json; charset=utf-8").toMediaType())

        // GET cannot carry a body, so such requests are sent as POST
        val method =
            if (request.method == "GET" && body != null) "POST"
            else request.method

        // Network failures and timeouts from execute arrive as java IOException and are mapped to
        // IoException here.
        try {
            // Each header is passed to header(), which replaces an earlier value of the same name;
            // the !! assumes every listed key has a value.
            okHttpClient.newCall(
                Request.Builder()
                    .url(request.urlString)
                    .method(method, body)
                    .apply { request.headers.keys.forEach { key -> header(key, request.headers[key]!!) } }
                    .build()
            ).execute().use {

                // Each name/value pair is passed to set in the order OkHttp returns them.
                val headers = DefaultEditableMap<String, String>().also { headers ->
                    it.headers.forEach {
                        headers.set(it.first, it.second)
                    }
                }

                // The body is read fully before use closes the response; a missing body yields
                // EmptyByteSequence.
                val responseBody: ByteSequence =
                    it.body?.byteStream()?.let { stream ->
                        ByteInputFromInputStream(stream).readToByteBuffer()
                    } ?: EmptyByteSequence

                // Mime type and charset are fixed here, whatever Content-Type the server sent. The
                // response is built before the status check, so HttpException carries code,
                // headers and body.
                ConstantHttpResponse(
                    it.code,
                    MimeType.Html,
                    Charset.defaultHttp,
                    headers,
                    responseBody
                ).also { response ->
                    if (!it.isSuccessful) throw HttpException(request, response)
                }
            }
        }
        catch (e: IOException) { throw IoException }
    }
    catch (e: IoException.Runtime) { throw IoException }
}
