/*
 * Parses a signed decimal Int; malformed or out-of-range text throws UnableToParseException.
 */
package ic.util.text.numbers

import ic.base.throwables.UnableToParseException

/** @throws UnableToParseException */
@Throws(UnableToParseException::class)
fun parseInt32OrThrowUnableToParse (string: String): Int {
	return try {
		string.toInt()
	} catch (_: NumberFormatException) {
		throw UnableToParseException
	}
}
