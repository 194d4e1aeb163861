/*
 * Returns the first character. The standard first() throws NoSuchElementException on an empty
 * string.
 */
package ic.base.strings.ext

inline val String.first : Char get() = (this as CharSequence).first()
