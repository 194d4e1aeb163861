/*
 * Parses an Authorization header value by reading the scheme up to the first space, then hands the
 * same iterator, now past the space, to that scheme's parser. Only the exact, case-sensitive names
 * "Basic" and "Bearer" are accepted.
 */
package ic.network.http.auth.ext

import ic.base.throwables.NotExistsException
import ic.base.throwables.UnableToParseException
import ic.network.http.auth.HttpAuthorization
import ic.network.http.auth.basic.BasicHttpAuthorization
import ic.network.http.auth.bearer.BearerHttpAuthorization
import ic.text.Text
import ic.text.fromstr.TextFromString

@Throws(UnableToParseException::class)
fun HttpAuthorization.Companion.parseOrThrowUnableToParse(header: String): HttpAuthorization {
	val iterator = Text.TextFromString(header).newIterator()
	try {
		val type = iterator.safeReadTill(' ')
		return when (type) {
			"Basic" -> BasicHttpAuthorization.parseOrThrowUnableToParse(iterator)
			"Bearer" -> BearerHttpAuthorization.parseOrThrowUnableToParse(iterator)
			else -> throw UnableToParseException
		}
	} catch (ignore: NotExistsException) {
		throw UnableToParseException
	}
}
