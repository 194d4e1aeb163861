/*
 * Reads the request's Authorization header, trying the capitalized key first and then the
 * lowercase one, and parses it. A missing header gives null, while a malformed one throws the
 * unchecked UnableToParseException.Runtime.
 */
package ic.network.http.request.ext

import ic.base.throwables.UnableToParseException
import ic.network.http.auth.HttpAuthorization
import ic.network.http.auth.ext.parseOrThrowUnableToParse
import ic.network.http.request.HttpRequest

val HttpRequest.authorization : HttpAuthorization? get() {

	val authStr = this.headers["Authorization"] ?: this.headers["authorization"]
	if (authStr == null) return null

	try {
		return HttpAuthorization.parseOrThrowUnableToParse(authStr)
	} catch (exc: UnableToParseException) {
		throw UnableToParseException.Runtime(exc)
	}

}
