/*
 * Parses a hexadecimal string into an Int, throwing either the checked UnableToParse or, in
 * fromHexString, that error wrapped in UnableToParse.Runtime.
 */
package ic.base.primitives.int_

import ic.base.throwables.UnableToParse
import ic.util.text.number.hex.parseInt32FromHexStringOrThrowUnableToParse

// Hex String

@Throws(UnableToParse::class)
fun Int.Companion.fromHexStringOrThrowUnableToParse(hexString: String): Int = parseInt32FromHexStringOrThrowUnableToParse(hexString)

fun Int.Companion.fromHexString(hexString: String): Int =
	try {
		parseInt32FromHexStringOrThrowUnableToParse(hexString)
	} catch (e: UnableToParse) {
		throw UnableToParse.Runtime(e)
	}
