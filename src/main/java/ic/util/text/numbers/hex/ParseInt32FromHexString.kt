/*
 * Parses base-16 text via BigInteger and keeps only its low 32 bits, so "FFFFFFFF" yields -1
 * rather than failing.
 */
package ic.util.text.numbers.hex

import ic.base.throwables.UnableToParseException

import java.math.BigInteger

/** @throws UnableToParseException */
@Throws(UnableToParseException::class)
fun parseInt32FromHexStringOrThrowUnableToParse (hexString: String): Int {
	return try {
		BigInteger(hexString, 16).toInt()
	} catch (_: NumberFormatException) {
		throw UnableToParseException
	}
}
