/*
 * Parses a Long by delegating to the ic.util.text.numbers parser, which is imported under an alias
 * because the extension has the same name. parseInt64OrNull returns null on failure.
 */
package ic.base.strings.ext.parse

import ic.base.throwables.UnableToParseException
import ic.util.text.numbers.parseInt64OrThrowUnableToParse as parseInt64FromStringOrThrowUnableToParse

@Throws(UnableToParseException::class)
inline fun String.parseInt64OrThrowUnableToParse (): Long {
	return parseInt64FromStringOrThrowUnableToParse(this)
}

fun String.parseInt64OrNull(): Long? {

	try {
		return this.parseInt64OrThrowUnableToParse()
	}
	catch (ex: UnableToParseException) {
		return null
	}
}
