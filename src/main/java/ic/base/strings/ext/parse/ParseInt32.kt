/*
 * Parses an Int with Kotlin toInt, mapping NumberFormatException to UnableToParseException; the
 * OrNull form turns that failure into null.
 */
package ic.base.strings.ext.parse

import ic.base.throwables.UnableToParseException

@Throws(UnableToParseException::class)
inline fun String.parseInt32OrThrowUnableToParse(): Int {
	try {
		return this.toInt()
	}
	catch (ex: NumberFormatException) {
		throw UnableToParseException
	}
}

fun String.parseInt32OrNull(): Int? {

	try {
		return this.parseInt32OrThrowUnableToParse()
	}
	catch (ex: UnableToParseException) {
		return null
	}
}
