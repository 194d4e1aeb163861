/*
 * Parses a BigDecimal, turning a NumberFormatException into the shared
 * UnableToParse.UNABLE_TO_PARSE without its cause.
 */
package ic.util.text.number

import ic.base.throwables.UnableToParse
import java.math.BigDecimal

fun parseBigDecimalOrThrowUnableToParse(string: String) : BigDecimal {
	try {
		return BigDecimal(string)
	} catch (e: NumberFormatException) {
		throw UnableToParse.UNABLE_TO_PARSE
	}
}
