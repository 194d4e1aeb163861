/*
 * Parses a Long, reporting any NumberFormatException as the shared UnableToParse.UNABLE_TO_PARSE.
 */
package ic.util.text.number

import ic.base.throwables.UnableToParse

fun parseInt64OrThrowUnableToParse(string: String) : Long {
	try {
		return string.toLong()
	} catch (e: NumberFormatException) {
		throw UnableToParse.UNABLE_TO_PARSE
	}
}
