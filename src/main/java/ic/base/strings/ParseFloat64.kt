/*
 * Parses a string as a Double, converting NumberFormatException into the shared
 * UnableToParse.UNABLE_TO_PARSE instance.
 */
package ic.base.strings

import ic.base.throwables.UnableToParse

@Throws(UnableToParse::class)
fun String.parseFloat64OrThrowUnableToParse(): Double {
    return try {
        this.toDouble()
    } catch (e: NumberFormatException) {
        throw UnableToParse.UNABLE_TO_PARSE
    }
}

/**
 * Maps that failure to null, so "1.5" gives 1.5 and "abc" gives null.
 */
fun String.parseFloat64OrNull(): Double? {
    return try {
        parseFloat64OrThrowUnableToParse()
    } catch (unableToParse: UnableToParse) { null }
}
