/*
 * Two deprecated helpers that send a JSON object as the HTTP body. Each one sets the Content-Type
 * header to the JSON mime type and encodes the object's text with Charset.defaultHttp into a byte
 * sequence. It then wraps everything in an HttpRequest and hands it to the request-based
 * sendHttpRequest overload. That overload gets the timeouts, the trust-certificate flag and every
 * callback unchanged. The first helper builds the URL from a base URL plus query params. The
 * second takes a URL string that is already complete.
 */
package ic.android.network.http

import ic.base.throwables.UnableToParseException
import ic.design.task.Task
import ic.ifaces.cancelable.Cancelable
import ic.network.http.request.HttpRequest
import ic.network.http.response.HttpResponse
import ic.stream.sequence.ByteSequence
import ic.stream.sequence.empty.EmptyByteSequence
import ic.stream.sequence.frombytearray.ByteSequenceFromByteArray
import ic.struct.map.finite.FiniteMap
import ic.struct.map.finite.empty.EmptyFiniteMap
import ic.struct.map.finite.ext.plus
import ic.util.code.json.JsonObject
import ic.util.mimetype.MimeType
import ic.util.text.charset.Charset
import ic.util.text.charset.ext.stringToByteArray
import ic.util.url.Url

/**
 * onUnableToParse defaults to onHttpError, so a response that cannot be parsed reaches the same
 * handler unless a separate one is given. onNetworkFailure is passed on as onConnectionFailure.
 */
@Deprecated(message = "Use blocking function")
fun sendHttpRequest(
	method: String = "GET",
	baseUrl: String,
	urlParams: FiniteMap<String, String> = EmptyFiniteMap(),
	headers: FiniteMap<String, String> = EmptyFiniteMap(),
	bodyJson: JsonObject?,
	connectTimeoutMs: Int = 16_000,
	readTimeoutMs: Int = 16_000,
	toIgnoreTrustCertificate: Boolean = false,
	onFinish: () -> Unit = {},
	onNetworkFailure: () -> Unit,
	onHttpError: (response: HttpResponse) -> Unit,
	onUnableToParse: (response: HttpResponse) -> Unit = onHttpError,
	onSuccess: (HttpResponse) -> Unit
): Task {

	// Content-Type is always added, even when bodyJson is null and the body is empty.
	val headersWithContentType: FiniteMap<String, String> =
		headers + ("Content-Type" to MimeType.Json.name)

	// A null bodyJson gives EmptyByteSequence. Otherwise the bytes are bodyJson.toString() encoded
	// with Charset.defaultHttp.
	val body: ByteSequence = if (bodyJson == null) EmptyByteSequence else {
		ByteSequenceFromByteArray(
			Charset.defaultHttp.stringToByteArray(bodyJson.toString())
		)
	}

	val url: Url

	// URL building runs before any request is made. A parse failure therefore throws straight to
	// the caller, and none of the callbacks run.
	try {
		url = Url.fromBaseUrlAndParamsOrThrowUnableToParse(baseUrl, urlParams)
	} catch (e: UnableToParseException) {
		// The thrown RuntimeException carries only the baseUrl in its message. The
		// UnableToParseException is not attached as its cause.
		throw RuntimeException("baseUrl: $baseUrl")
	}

	val urlString: String = url.toString()

	val request: HttpRequest = HttpRequest(
		method = method,
		urlString = urlString,
		headers = headersWithContentType,
		body = body
	)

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

/**
 * Takes a ready URL string, so no params are merged and nothing is parsed here.
 * onConnectionFailure is forwarded unchanged.
 */
@Deprecated(message = "Use sendHttpRequest blocking function")
fun sendHttpRequest(
	method: String = "GET",
	urlString: String,
	headers: FiniteMap<String, String> = EmptyFiniteMap(),
	bodyJson: JsonObject?,
	connectTimeoutMs: Int = 16_000,
	readTimeoutMs: Int = 16_000,
	toIgnoreTrustCertificate: Boolean = false,
	onFinish: () -> Unit = {},
	onConnectionFailure: () -> Unit,
	onHttpError: (response: HttpResponse) -> Unit,
	onUnableToParse: (response: HttpResponse) -> Unit = onHttpError,
	onSuccess: (HttpResponse) -> Unit
): Cancelable {

	val headersWithContentType: FiniteMap<String, String> =
		headers + ("Content-Type" to MimeType.Json.name)

	// The body is built the same way as in the overload above: empty when bodyJson is null,
	// otherwise the JSON text encoded with Charset.defaultHttp.
	val body = if (bodyJson == null) EmptyByteSequence else {
		ByteSequenceFromByteArray(
			Charset.defaultHttp.stringToByteArray(bodyJson.toString())
		)
	}

	val request: HttpRequest = HttpRequest(
		method = method,
		urlString = urlString,
		headers = headersWithContentType,
		body = body
	)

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
