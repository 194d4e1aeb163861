/*
 * Returns a new HttpRequest equal to this one except, optionally, its headers; method, URL
 * strings, path and body are passed through as they are.
 */
package ic.network.http.request.ext

import ic.network.http.request.HttpRequest
import ic.struct.map.countable.CountableMap

fun HttpRequest.copy(
	headers: CountableMap<String, String> = this.headers
): HttpRequest {
	return HttpRequest(
		method    = this.method,
		urlString = this.urlString,
		url       = this.url,
		path      = this.path,
		headers   = headers,
		body      = this.body
	)
}
