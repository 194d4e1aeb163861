/*
 * Truncates to at most maxLength characters, so "abcdef".limit(3) gives "abc". Shorter strings are
 * returned as they are.
 */
package ic.base.strings.ext

fun String.limit(maxLength : Int) : String {
    return if (this.length <= maxLength)
        this
    else
        this.substring(startIndex = 0, endIndex = maxLength)
}
