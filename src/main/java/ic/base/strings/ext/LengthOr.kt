/*
 * Returns the length, or the ifNull result, which is computed only for null.
 */
package ic.base.strings.ext

fun String?.lengthOr(ifNull: () -> Int): Int {
    return if (this == null) ifNull()
    else this.length
}
