/*
 * Parses a decimal string with BigDecimal, turning NumberFormatException into
 * UnableToParseException so callers handle a single failure type.
 */
package ic.util.text.numbers

import ic.base.throwables.UnableToParseException

import java.math.BigDecimal

/** @throws UnableToParseException */
@Throws(UnableToParseException::class)
fun parseBigDecimalOrThrowUnableToParse (string: String): BigDecimal {
	return try {
		BigDecimal(string)
	} catch (_: NumberFormatException) {
		throw UnableToParseException
	}
}
