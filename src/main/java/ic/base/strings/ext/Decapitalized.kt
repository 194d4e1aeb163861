/*
 * Lowercases only the first character, so "URL path" becomes "uRL path". An empty string is
 * returned unchanged.
 */
package ic.base.strings.ext

inline val String.decapitalized : String get() {
    return if (this.isEmpty())
        this
    else
        this[0].lowercaseChar() + this.substring(startIndex = 1, endIndex = this.length)
}
