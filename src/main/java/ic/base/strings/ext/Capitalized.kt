/*
 * Uppercases only the first character, so "hello world" becomes "Hello world". An empty string is
 * returned unchanged.
 */
package ic.base.strings.ext

inline val String.capitalized : String get() {
    return if (this.isEmpty())
        this
    else
        this[0].uppercaseChar() + this.substring(startIndex = 1, endIndex = this.length)
}
