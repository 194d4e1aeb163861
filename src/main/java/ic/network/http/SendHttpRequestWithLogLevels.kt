/*
 * Wraps one blocking HTTP call in logging, so callers choose how loudly success, connection
 * failure and HTTP errors are reported.
 */
package ic.network.http

import ic.base.annotations.Blocking
import ic.base.throwables.IoException
import ic.network.http.impl.HttpClient
import ic.network.http.request.HttpRequest
import ic.network.http.response.HttpResponse
import ic.util.log.LogLevel
import ic.util.log.Logger
import org.koin.java.KoinJavaComponent

/**
 * The core of the top-level sendHttpRequest overloads: sends through the HttpClient that Koin holds
 * and logs each outcome at its own level (LogLevel.None logs nothing).
 */
@Blocking
@Throws(IoException::class, HttpException::class, InterruptedException::class)
fun sendHttpRequest (
	request: HttpRequest,
	connectTimeoutMs: Int = 16 * 1024,
	readTimeoutMs: Int = 16 * 1024,
	toValidateSslCertificate: Boolean = true,
	successLogLevel: LogLevel = LogLevel.Debug,
	connectionFailureLogLevel: LogLevel = LogLevel.Info,
	httpErrorLogLevel: LogLevel = LogLevel.Warning
) : HttpResponse {
	val response = try {
		// With the defaults, each timeout is 16 * 1024 = 16384 ms. The caller's
		// toValidateSslCertificate is inverted here, so the default true means certificates are
		// checked.
		KoinJavaComponent.getKoin().get<HttpClient>().sendHttpRequest(
			request = request,
			connectTimeoutMs = connectTimeoutMs,
			readTimeoutMs = readTimeoutMs,
			toIgnoreTrustCertificate = !toValidateSslCertificate
		)
	} catch (e: IoException) {
		Logger.global.log(connectionFailureLogLevel, "sendHttpRequest") { "ConnectionFailure\nrequest: $request" }
		// The exception is rethrown unchanged, so the caller still sees the failure after it is
		// logged.
		throw e
	} catch (e: HttpException) {
		// The response carried by the exception is logged along with the request.
		Logger.global.log(httpErrorLogLevel, "sendHttpRequest") { "HttpException\nrequest: $request\nresponse: ${e.response}" }
		throw e
	}
	// This is reached only when no exception escaped the call.
	Logger.global.log(successLogLevel, "sendHttpRequest") { "Success\nrequest: $request\nresponse: $response" }
	return response
}
