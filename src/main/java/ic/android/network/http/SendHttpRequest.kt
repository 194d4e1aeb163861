/*
 * Runs a prepared HTTP request on a background thread using the SendHttpRequest obtained from
 * Koin, then posts one outcome to the global handler: success, HTTP error or connection failure.
 * onFinish runs first in each delivered outcome. The returned Task's cancel only sets a flag that
 * the posted callbacks check, so the request itself keeps running and only the callbacks are
 * skipped.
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
import org.koin.java.KoinJavaComponent

@Deprecated(message = "Use blocking method") public fun sendHttpRequest (
    request :HttpRequest,
    connectTimeoutMs: Int = 16_000,
    readTimeoutMs: Int = 16_000,
    toIgnoreTrustCertificate :Boolean = false,
    onFinish: () -> Unit = {},
    onConnectionFailure: () -> Unit,
    onHttpError: (HttpResponse) -> Unit,
    onUnableToParse: (HttpResponse) -> Unit = onHttpError,
    onSuccess: (HttpResponse) -> Unit
) :Task {
    // Shared by the Task below and the posted callbacks; cancel sets it and nothing resets it.
    var toCancel = false
    val thread = object : ic.parallel.thread.Thread() {
        override fun toDoInBackground() {
            try {
                // An HttpException goes to onHttpError with its response; any other Throwable
                // thrown here is reported as a connection failure.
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
                        // onUnableToParse, which defaults to onHttpError.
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
                        onConnectionFailure.invoke()
                    }
                }
            }
        }
    }
    // A NotNeededException from starting the thread becomes a RuntimeException, so no Task is
    // returned.
    try {
        thread.startBlockingOrThrowNotNeeded()
    } catch (ignored :NotNeededException) {
        throw RuntimeException("Service is already started")
    }
    return object :Task {
        /**
         * Cancelling after a callback has already run changes nothing.
         */
        override fun cancel() { toCancel = true }
    }
}
