package ic.base.strings.ext.parse

import ic.base.throwables.UnableToParseException

@Throws(UnableToParseException::class)
inline fun String.parseFloat64OrThrowUnableToParse(): Double {
	try {
		return this.toDouble()
	}
	catch (ex: NumberFormatException) {
		throw UnableToParseException
	}
}

fun String.parseFloat64(): Double {
	return try {
		this.parseFloat64OrThrowUnableToParse()
	}
	catch (ex: UnableToParseException) {
		// Unlike the 32-bit version, the message includes the rejected string.
		throw UnableToParseException.Runtime("string: $this")
	}
}

/**
 * Gives null instead of throwing when the string is not a number.
 */
fun String.parseFloat64OrNull(): Double? {
	return try {
		this.parseFloat64OrThrowUnableToParse()
	}
	catch (ex: UnableToParseException) {
		null
	}
}
