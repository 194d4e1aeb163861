/*
 * Builds HttpRequest values whose body is a JSON object, turned to text with toString and encoded
 * with Charset.DEFAULT_HTTP, or an empty ByteSequence when no JSON is given. The overloads differ
 * in how the URL arrives: a string plus an already parsed Url, a string parsed here, a base URL
 * with parameters, or a Url alone. Each one hands the raw body to an HttpRequest constructor.
 */
package ic.network.http.request

import ic.base.throwables.UnableToParse
import ic.stream.sequence.ByteSequence
import ic.struct.map.countable.CountableMap
import ic.util.json.JsonObject
import ic.util.text.charset.Charset
import ic.util.text.charset.ext.stringToByteSequence
import ic.util.url.Url

/**
 * Takes urlString and url separately and does not check that they match; path defaults to the
 * url's path, or null when url is null.
 */
fun HttpRequest(
	method    : String = "GET",
	urlString : String,
	url       : Url?,
	path      : String? = url?.path,
	headers   : CountableMap<String, String> = CountableMap.Empty(),
	bodyJson  : JsonObject? = null
) : HttpRequest {
	return HttpRequest(
		method    = method,
		urlString = urlString,
		url       = url,
		path      = path,
		headers   = headers,
		body      = if (bodyJson == null) ByteSequence.EMPTY else
			Charset.DEFAULT_HTTP.stringToByteSequence(bodyJson.toString())
	)
}


fun HttpRequest(
	method    : String = "GET",
	urlString : String,
	headers   : CountableMap<String, String> = CountableMap.Empty(),
	bodyJson  : JsonObject?
) : HttpRequest {

	// An unparsable URL string is kept as is, without a parsed Url and path
	val parsedUrl = try {
		Url.parseOrThrowUnableToParse(urlString)
	} catch (t: UnableToParse) {
		null
	}

	return HttpRequest(
		method    = method,
		urlString = urlString,
		url       = parsedUrl,
		path      = parsedUrl?.path,
		headers   = headers,
		body      = if (bodyJson == null) ByteSequence.EMPTY else
			Charset.DEFAULT_HTTP.stringToByteSequence(bodyJson.toString())
	)

}


fun HttpRequest(
	method     : String = "GET",
	baseUrl    : String,
	urlParams  : CountableMap<String, String>,
	headers    : CountableMap<String, String> = CountableMap.Empty(),
	bodyJson   : JsonObject?
) : HttpRequest {

	val parsedUrl = try {
		Url.parseFromBaseUrlAndParamsOrThrowUnableToParse(
			baseUrl,
			urlParams
		)
	} catch (t: UnableToParse) {
		// Unlike the string overload, a bad base URL or parameter set fails here, rethrown as the
		// unchecked UnableToParse.Runtime that wraps the original error.
		throw UnableToParse.Runtime(t)
	}

	return HttpRequest(
		method    = method,
		urlString = parsedUrl.toString(),
		url       = parsedUrl,
		path      = parsedUrl?.path,
		headers   = headers,
		body      = if (bodyJson == null) ByteSequence.EMPTY else
			Charset.DEFAULT_HTTP.stringToByteSequence(bodyJson.toString())
	)

}



/**
 * The urlString is taken from url itself.
 */
fun HttpRequest(
	method  : String = "GET",
	url     : Url,
	headers : CountableMap<String, String> = CountableMap.Empty(),
	bodyJson: JsonObject? = null
) : HttpRequest {
	return HttpRequest(
		method    = method,
		urlString = url.toString(),
		headers   = headers.toEditableMap(),
		body      = if (bodyJson == null) ByteSequence.EMPTY else
			Charset.DEFAULT_HTTP.stringToByteSequence(bodyJson.toString())
	)
}
