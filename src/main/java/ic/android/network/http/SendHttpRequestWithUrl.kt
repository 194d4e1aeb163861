/*
 * A deprecated helper that takes a parsed Url and sends a request without altering its headers or
 * body. The Url is turned into its string form and packed with the method, headers and body into
 * an HttpRequest. That request goes to the request-based sendHttpRequest overload, and
 * onNetworkFailure is passed on as onConnectionFailure.
 */
package ic.android.network.http

import ic.ifaces.cancelable.Cancelable
import ic.network.http.request.HttpRequest
import ic.network.http.response.HttpResponse
import ic.stream.sequence.ByteSequence
import ic.stream.sequence.empty.EmptyByteSequence
import ic.struct.map.finite.FiniteMap
import ic.struct.map.finite.empty.EmptyFiniteMap
import ic.util.url.Url

@Deprecated(message = "Use sendHttpRequest blocking function")
fun sendHttpRequest(
	method: String = "GET",
	url: Url,
	headers: FiniteMap<String, String> = EmptyFiniteMap(),
	body: ByteSequence = EmptyByteSequence,
	connectTimeoutMs: Int = 16_000,
	readTimeoutMs: Int = 16_000,
	toIgnoreTrustCertificate: Boolean = false,
	onFinish: () -> Unit = {},
	onNetworkFailure: () -> Unit,
	onHttpError: (response: HttpResponse) -> Unit,
	onUnableToParse: (response: HttpResponse) -> Unit = onHttpError,
	onSuccess: (response: HttpResponse) -> Unit
): Cancelable {

	val urlString: String = url.toString()

	// The headers are passed through as given, so no Content-Type is added here. The body defaults
	// to EmptyByteSequence.
	val request: HttpRequest = HttpRequest(
		method = method,
		urlString = urlString,
		headers = headers,
		body = body
	)

	// The timeouts default to 16,000 ms each and are forwarded together with all the callbacks.
	return sendHttpRequest(
		request = request,
		connectTimeoutMs = connectTimeoutMs,
		readTimeoutMs = readTimeoutMs,
		toIgnoreTrustCertificate = toIgnoreTrustCertificate,
		onFinish = onFinish,
		onConnectionFailure = onNetworkFailure,
		onHttpError = onHttpError,
		onUnableToParse = onUnableToParse,
		onSuccess = onSuccess
	)

}
