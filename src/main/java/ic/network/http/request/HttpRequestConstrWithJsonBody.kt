/*
 * Builds HttpRequest values whose body is a JSON object written as text in the default HTTP
 * charset. Each overload first turns its URL input into a string. It then passes that string and a
 * ByteSequence body to the HttpRequest factory that takes urlString.
 */
package ic.network.http.request

import ic.base.throwables.UnableToParseException
import ic.stream.sequence.empty.EmptyByteSequence
import ic.stream.sequence.frombytearray.ByteSequenceFromByteArray
import ic.struct.map.finite.FiniteMap
import ic.struct.map.finite.empty.EmptyFiniteMap
import ic.util.code.json.JsonObject
import ic.util.text.charset.Charset
import ic.util.text.charset.ext.stringToByteArray
import ic.util.url.Url

fun HttpRequest (
	method : String = "GET",
	urlString : String,
	headers : FiniteMap<String, String> = EmptyFiniteMap(),
	bodyJson : JsonObject? = null
) = HttpRequest(
	method = method,
	urlString = urlString,
	headers = headers,
	body = if (bodyJson == null) {
		// A null bodyJson gives a request with no body bytes at all, not the text of a JSON null.
		EmptyByteSequence
	} else ByteSequenceFromByteArray(
		Charset.defaultHttp.stringToByteArray(bodyJson.toString())
	)
)




fun HttpRequest (
	method : String = "GET",
	url : ic.util.url.Url,
	headers : FiniteMap<String, String> = EmptyFiniteMap(),
	bodyJson : JsonObject? = null
) = HttpRequest(
	method = method,
	urlString = url.toString(),
	headers = headers,
	body = if (bodyJson == null) {
		EmptyByteSequence
	} else ByteSequenceFromByteArray(
		Charset.defaultHttp.stringToByteArray(bodyJson.toString())
	)
)




/**
 * Unlike the other two overloads, bodyJson has no default value here, so callers must pass it,
 * even if only as null.
 */
fun HttpRequest (
	method : String = "GET",
	baseUrl : String,
	urlParams : FiniteMap<String, String>,
	headers : FiniteMap<String, String> = EmptyFiniteMap(),
	bodyJson : JsonObject?
) = HttpRequest(
	method = method,
	urlString = try {
		// If the base URL and params fail to parse, an unchecked RuntimeException is thrown that
		// names only baseUrl. Callers therefore never handle UnableToParseException themselves.
		Url.fromBaseUrlAndParamsOrThrowUnableToParse(
			baseUrl = baseUrl,
			params = urlParams
		).toString()
	} catch (exc: UnableToParseException) { throw RuntimeException(
		"baseUrl: $baseUrl"
	) },
	headers = headers,
	body = if (bodyJson == null) {
		EmptyByteSequence
	} else ByteSequenceFromByteArray(
		Charset.defaultHttp.stringToByteArray(bodyJson.toString())
	)
)
