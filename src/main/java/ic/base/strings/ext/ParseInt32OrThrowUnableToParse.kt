/*
 * Parses a String as a decimal Int. Failure can give a runtime exception that quotes the input, a
 * fallback lambda's value, the UnableToParseException object, null, or a fixed default.
 * parseInt32(or: Int) goes through parseInt32OrNull, and every other variant calls toInt directly.
 */
package ic.base.strings.ext

import ic.base.throwables.UnableToParseException

fun String.parseInt32() : Int {
    try {
        // toInt accepts an optional sign but rejects whitespace and values out of range, so "+5"
        // parses and "2147483648" fails.
        return this.toInt()
    } catch (e: NumberFormatException) {
        throw UnableToParseException.Runtime("string: $this")
    }
}


fun String.parseInt32(or : () -> Int) : Int {
    try {
        return this.toInt()
    } catch (e: NumberFormatException) {
        return or.invoke()
    }
}


@Throws(UnableToParseException::class)
fun String.parseInt32OrThrowUnableToParse() : Int {
    try {
        return this.toInt()
    } catch (e: NumberFormatException) {
        throw UnableToParseException
    }
}


fun String.parseInt32OrNull() : Int? {
    try {
        return this.toInt()
    } catch (e: NumberFormatException) {
        return null
    }
}


/**
 * Unlike the lambda overload, the default value is computed by the caller even when parsing
 * succeeds.
 */
fun String.parseInt32(or : Int) : Int {
    return parseInt32OrNull() ?: or
}
