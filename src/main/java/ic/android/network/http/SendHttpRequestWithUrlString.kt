/*
 * A deprecated helper that sends a request to a URL string that is already complete. The string is
 * not parsed and no params are merged. The method, headers and raw body are wrapped in an
 * HttpRequest and handed to the request-based sendHttpRequest overload, with the timeouts, trust
 * flag and callbacks forwarded unchanged.
 */
package ic.android.network.http

import ic.design.task.Task
import ic.network.http.request.HttpRequest
import ic.network.http.response.HttpResponse
import ic.stream.sequence.ByteSequence
import ic.stream.sequence.empty.EmptyByteSequence
import ic.struct.map.finite.FiniteMap
import ic.struct.map.finite.empty.EmptyFiniteMap

@Deprecated(message = "Use blocking method")
fun sendHttpRequest(
	method: String = "GET",
	urlString: String,
	headers: FiniteMap<String, String> = EmptyFiniteMap(),
	body: ByteSequence = EmptyByteSequence,
	connectTimeoutMs: Int = 16_000,
	readTimeoutMs: Int = 16_000,
	toIgnoreTrustCertificate: Boolean = false,
	onFinish: () -> Unit = {},
	onConnectionFailure: () -> Unit,
	onHttpError: (response: HttpResponse) -> Unit,
	onUnableToParse: (response: HttpResponse) -> Unit = onHttpError,
	onSuccess: (HttpResponse) -> Unit
): Task {

	// urlString goes into the request exactly as given. The headers are not changed and no
	// Content-Type is set.
	val request: HttpRequest = HttpRequest(
		method = method,
		urlString = urlString,
		headers = headers,
		body = body
	)

	// onUnableToParse falls back to onHttpError unless it is supplied separately.
	return sendHttpRequest(
		request = request,
		connectTimeoutMs = connectTimeoutMs,
		readTimeoutMs = readTimeoutMs,
		toIgnoreTrustCertificate = toIgnoreTrustCertificate,
		onFinish = onFinish,
		onConnectionFailure = onConnectionFailure,
		onHttpError = onHttpError,
		onUnableToParse = onUnableToParse,
		onSuccess = onSuccess
	)

}
