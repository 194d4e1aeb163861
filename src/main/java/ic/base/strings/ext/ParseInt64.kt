/*
 * Parses a Long through ic.util.text.number, failing with the checked UnableToParse, with
 * UnableToParse.Runtime, or by returning null.
 */
package ic.base.strings.ext

import ic.base.throwables.UnableToParse

@Throws(UnableToParse::class)
fun String.parseInt64OrThrowUnableToParse(): Long {
    return ic.util.text.number.parseInt64OrThrowUnableToParse(this)
}

fun String.parseInt64(): Long {
    return try {
        parseInt64OrThrowUnableToParse()
    } catch (unableToParse: UnableToParse) {
        // Rewrapping as Runtime spares callers the checked exception, and the message keeps the
        // offending string.
        throw UnableToParse.Runtime("string: $this")
    }
}

fun String.parseInt64OrNull(): Long? {
    return try {
        parseInt64OrThrowUnableToParse()
    } catch (unableToParse: UnableToParse) { null }
}
