/*
 * Builds a URL from baseUrl and urlParams, wraps it with method, headers and body into an
 * HttpRequest, and sends it on a background thread through the SendHttpRequest from Koin. The
 * result is posted to the global handler as success, HTTP error or network failure, each preceded
 * by onFinish. Calling cancel on the returned Task only suppresses the posted callbacks; the
 * request itself still completes.
 */
package ic.android.network.http

import ic.base.throwables.NotNeededException
import ic.base.throwables.UnableToParseException
import ic.design.task.Task
import ic.network.http.HttpException
import ic.network.http.SendHttpRequest
import ic.network.http.request.HttpRequest
import ic.network.http.response.HttpResponse
import ic.android.util.handler.getGlobalHandler
import ic.stream.sequence.ByteSequence
import ic.stream.sequence.empty.EmptyByteSequence
import ic.struct.map.finite.FiniteMap
import ic.struct.map.finite.empty.EmptyFiniteMap
import ic.util.url.Url
import org.koin.java.KoinJavaComponent

@Deprecated(message = "Use blocking method") public fun sendHttpRequest (
    method :String = "GET",
    baseUrl :String,
    urlParams :FiniteMap<String, String>,
    headers :FiniteMap<String, String> = EmptyFiniteMap(),
    body :ByteSequence = EmptyByteSequence,
    connectTimeoutMs :Int = 16_000,
    readTimeoutMs :Int = 16_000,
    toIgnoreTrustCertificate :Boolean = false,
    onFinish: () -> Unit = {},
    onNetworkFailure: () -> Unit,
    onHttpError: (HttpResponse) -> Unit,
    onUnableToParse: (HttpResponse) -> Unit = onHttpError,
    onSuccess: (HttpResponse) -> Unit
) :Task {
    // A base URL that cannot be combined with these params fails at once with a RuntimeException
    // naming baseUrl, before any thread starts.
    val urlString :String = try {
        Url.fromBaseUrlAndParamsOrThrowUnableToParse(baseUrl, urlParams).toString()
    } catch (e :UnableToParseException) {
        throw RuntimeException("baseUrl: $baseUrl")
    }
    // With the defaults this is a GET with no headers and an empty body.
    val request = HttpRequest(
        method = method,
        urlString = urlString,
        headers = headers,
        body = body
    )
    // Read by the posted callbacks; cancel sets it and nothing clears it.
    var toCancel = false
    val thread = object : ic.parallel.thread.Thread() {
        override fun toDoInBackground() {
            try {
                // Every Throwable other than HttpException thrown while sending ends up in
                // onNetworkFailure.
                val response = KoinJavaComponent.getKoin().get<SendHttpRequest>().sendHttpRequest(
                    request,
                    connectTimeoutMs,
                    readTimeoutMs,
                    toIgnoreTrustCertificate
                )
                var isCanceled = false
                // Callbacks are delivered on the global handler unless canceled
                getGlobalHandler().post {
                    if (!isCanceled && !toCancel) {
                        onFinish.invoke()
                        // If onSuccess throws UnableToParseException, the same response goes to
                        // onUnableToParse, which falls back to onHttpError when not given.
                        try {
                            onSuccess.invoke(response)
                        } catch (e :UnableToParseException) {
                            onUnableToParse.invoke(response)
                        }
                    }
                }
            } catch (e :HttpException) {
                var isCanceled = false
                getGlobalHandler().post {
                    if (!isCanceled && !toCancel) {
                        onFinish.invoke()
                        onHttpError.invoke(e.response)
                    }
                }
            } catch (e :Throwable) {
                var isCanceled = false
                getGlobalHandler().post {
                    if (!isCanceled && !toCancel) {
                        onFinish.invoke()
                        onNetworkFailure.invoke()
                    }
                }
            }
        }
    }
    // A NotNeededException from starting the thread is turned into a RuntimeException, so no Task
    // is returned in that case.
    try {
        thread.startBlockingOrThrowNotNeeded()
    } catch (ignored :NotNeededException) {
        throw RuntimeException("Service is already started")
    }
    return object :Task {
        /**
         * Cancelling after a callback has already run has no effect.
         */
        override fun cancel() { toCancel = true }
    }
}
