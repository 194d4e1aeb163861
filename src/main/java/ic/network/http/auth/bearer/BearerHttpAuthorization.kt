/*
 * Wraps a bearer token: the header value is "Bearer " plus the token, and parsing takes all
 * remaining text after the scheme unchanged as the token.
 */
package ic.network.http.auth.bearer

import ic.base.throwables.UnableToParseException
import ic.network.http.auth.HttpAuthorization
import ic.text.input.TextInput

class BearerHttpAuthorization(val bearer: String): HttpAuthorization {

	override val asHeaderString: String get() = "Bearer $bearer"

	internal companion object {
		@Throws(UnableToParseException::class)
		internal fun parseOrThrowUnableToParse(iterator: TextInput) = BearerHttpAuthorization(bearer = iterator.readToString())
	}
}
