/*
 * Parses a Float with toFloat, turning a NumberFormatException into UnableToParseException;
 * parseFloat32 rethrows that failure as UnableToParseException.Runtime.
 */
package ic.base.strings.ext.parse

import ic.base.throwables.UnableToParseException

@Throws(UnableToParseException::class)
inline fun String.parseFloat32OrThrowUnableToParse(): Float {
	try {
		return this.toFloat()
	}
	catch (ex: NumberFormatException) {
		throw UnableToParseException
	}
}

fun String.parseFloat32(): Float {
	return try {
		this.parseFloat32OrThrowUnableToParse()
	}
	catch (ex: UnableToParseException) {
		throw UnableToParseException.Runtime()
	}
}
