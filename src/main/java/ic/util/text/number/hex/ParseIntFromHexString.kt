/*
 * Parses base-16 text and keeps the low 32 bits, so "ffffffff" gives -1 and "100000000" gives 0.
 */
package ic.util.text.number.hex

import ic.base.throwables.UnableToParse
import java.math.BigInteger

fun parseInt32FromHexStringOrThrowUnableToParse(hexString: String) : Int {
	return try {
		BigInteger(hexString, 16).toInt()
	} catch (e: NumberFormatException) {
		throw UnableToParse(cause = e)
	}
}
