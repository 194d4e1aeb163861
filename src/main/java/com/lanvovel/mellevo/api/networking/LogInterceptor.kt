/*
 * Logs each HTTP exchange at debug level and scans the response text for a "limit" value, storing
 * its digits in the shared Resource.LIMIT. copyResponseBody buffers the body, capped at 64 MiB,
 * and returns a copy built from a cloned buffer. That lets intercept read the text while response0
 * keeps an unread body for the caller. Resource.LIMIT is overwritten per response: it becomes the
 * parsed number, or 0 when "limit" is absent, and it is left as it was when parsing throws.
 */
package com.lanvovel.mellevo.api.networking

import com.lanvovel.mellevo.res.Resource
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.util.text.charset.Charset
import ic.util.text.charset.ext.bytesToString
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import ua.mellevo.common.log.logDebug
import ua.mellevo.common.log.logInfo

object LogInterceptor : Interceptor {

    private fun copyResponseBody(responseBody: ResponseBody): ResponseBody {
        val bufferedSource = responseBody.source()
        val idx = 64 * 1024 * 1024L // Max body size.

        // request(idx) returns true only when at least 64 MiB can be read, so a body of that size
        // fails the call with IOException, while a shorter body ends up fully in the buffer.
        if (bufferedSource.request(idx)) { // Buffer the entire body.
            throw IOException("body too long!")
        }

        // Copy of the buffered bytes, so the original body stays readable
        val buffer = bufferedSource.buffer().clone()

        return ResponseBody.create(
            responseBody.contentType(),
            responseBody.contentLength(), buffer
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val request0 = chain.request()
        val request = request0.newBuilder().build()!!

        val url = request.url

        val response0 = chain.proceed(request0)
        val response = response0.newBuilder().build()!!

        val code = response.code

        logDebug("SendHttpRequest") {
            "REQUEST URL: ${url}\n" +
            "REQUEST METHOD: ${request.method}\n" +
            "REQUEST HEADERS: ${request.headers}\n" +
            "REQUEST BODY: ${Buffer().also{ request.body?.writeTo(it) }.readUtf8()}\n" +
            "RESPONSE STATUS: $code\n" +
            "RESPONSE BODY: ${Charset.Utf8.bytesToString(copyResponseBody(response.body!!).bytes())}"
        }

        // The text is read from a fresh copy, so the body inside the returned response0 is not
        // consumed here.
        val text = Charset.Utf8.bytesToString(copyResponseBody(response.body!!).bytes())
        if (text.contains("limit")) {
            try {
                // Skips "limit" plus two more characters; for {"limit":25} the start is 2 + 7 = 9,
                // and the digits that follow are "25".
                val a = text.indexOf("limit") + 7
                // If no digits follow the start index, or the index is past the end (for example,
                // text ending in "limit"), this throws; the catch records the error and keeps the
                // previous LIMIT.
                val im = text.substring(a).takeWhile { it.isDigit() }
                logInfo { "LENGTH ${text.length}" }
                Resource.LIMIT = im.toInt()
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
            }
        } else {
            Resource.LIMIT = 0
        }

        return response0
    }
}
