/*
 * toInt rejects non-numeric text and values outside Int range, such as "2147483648".
 */
package ic.base.strings.ext

import ic.base.throwables.UnableToParse

fun String.parseInt32(): Int {
    return try {
        this.toInt()
    } catch (e: NumberFormatException) {
        throw UnableToParse.Runtime("string: $this")
    }
}

fun String.parseInt32Or(onUnableToParse: () -> Int): Int {
    return try {
        // The fallback lambda runs only when parsing fails.
        this.toInt()
    } catch (e: NumberFormatException) { onUnableToParse() }
}
