/*
 * Reads an Int from a nullable string, either through a fallback callback or by throwing
 * UnableToParse with the input in its message.
 */
package ic.util.text.number

import ic.base.throwables.UnableToParse

fun String?.parseInt(
	onUnableToParse: (string: String?) -> Int = { throw UnableToParse.Runtime(it ?: "null") }
) : Int {
	// Null reaches the callback as null.
	if (this == null) return onUnableToParse(null)
	return try {
		toInt()
	} catch (e: NumberFormatException) {
		onUnableToParse(this)
	}
}

fun String?.parseIntOrThrowUnableToParse() : Int {
	if (this == null) throw UnableToParse("string: ${null}")
	return try {
		toInt()
	} catch (e: NumberFormatException) {
		throw UnableToParse("string: ${this}")
	}
}
