/*
 * Parses a String as a Float and offers four ways to handle failure: the UnableToParseException
 * object, its Runtime variant, a fallback lambda, or null. The other variants call
 * parseFloat32OrThrowUnableToParse, which is the only place that maps the NumberFormatException
 * from toFloat.
 */
package ic.base.strings.ext

import ic.base.throwables.UnableToParseException

@Throws(UnableToParseException::class)
fun String.parseFloat32OrThrowUnableToParse() : Float {
    return try {
        // toFloat uses Java float parsing, which trims surrounding whitespace and accepts forms
        // such as "1e3", "NaN" and "Infinity".
        this.toFloat()
    } catch (e: NumberFormatException) {
        throw UnableToParseException
    }
}


fun String.parseFloat32() : Float {
    try {
        return parseFloat32OrThrowUnableToParse()
    } catch (e: UnableToParseException) {
        throw UnableToParseException.Runtime()
    }
}


/**
 * The fallback lambda runs only when parsing fails.
 */
fun String.parseFloat32Or(ifUnableToParse : () -> Float) : Float {
    try {
        return parseFloat32OrThrowUnableToParse()
    } catch (e: UnableToParseException) {
        return ifUnableToParse.invoke()
    }
}


fun String.parseFloat32OrNull() : Float? {
    try {
        return parseFloat32OrThrowUnableToParse()
    } catch (e: UnableToParseException) {
        return null
    }
}
