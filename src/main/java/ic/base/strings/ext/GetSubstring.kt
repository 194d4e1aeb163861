/*
 * An alias for substring in which startIndex is inclusive and endIndex is exclusive. Indices out
 * of range throw.
 */
package ic.base.strings.ext

inline fun String.getSubstring(startIndex : Int, endIndex : Int) : String {
    return this.substring(startIndex, endIndex)
}
