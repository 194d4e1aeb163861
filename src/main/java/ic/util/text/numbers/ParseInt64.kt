/*
 * Parses a signed decimal Long; malformed or out-of-range text throws UnableToParseException
 * instead.
 */
package ic.util.text.numbers

import ic.base.throwables.UnableToParseException

/** @throws UnableToParseException */
@Throws(UnableToParseException::class)
fun parseInt64OrThrowUnableToParse (string: String): Long {
	return try {
		string.toLong()
	} catch (_: NumberFormatException) {
		throw UnableToParseException
	}
}
