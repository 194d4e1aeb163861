/*
 * Parses a BigDecimal through ic.util.text.number, with three ways to fail: the checked
 * UnableToParse, UnableToParse.Runtime with the input in its message, or null.
 */
package ic.base.strings.ext

import ic.base.throwables.UnableToParse

import java.math.BigDecimal

@Throws(UnableToParse::class)
fun String.parseBigDecimalOrThrowUnableToParse(): BigDecimal {
    return ic.util.text.number.parseBigDecimalOrThrowUnableToParse(this)
}

fun String.parseBigDecimal(): BigDecimal {
    return try {
        parseBigDecimalOrThrowUnableToParse()
    } catch (unableToParse: UnableToParse) {
        throw UnableToParse.Runtime("string: $this")
    }
}

fun String.parseBigDecimalOrNull(): BigDecimal? {
    return try {
        parseBigDecimalOrThrowUnableToParse()
    } catch (unableToParse: UnableToParse) { null }
}
