/*
 * Prefix checks that accept a null receiver, which never matches, and can optionally ignore case.
 */
package ic.base.strings.ext

import kotlin.text.startsWith as kotlinStartsWith

@JvmOverloads
inline fun String?.startsWith(prefix: String, toIgnoreCase: Boolean = false): Boolean {
	if (this == null) return false
	return this.kotlinStartsWith(prefix, toIgnoreCase)
}

@JvmOverloads
inline fun String?.startsWith(prefix: Char, toIgnoreCase: Boolean = false): Boolean {
	// An empty string has no first character, so it matches no Char prefix. Ignoring case compares
	// both characters lowercased.
	when {
		this == null -> return false
		this.isEmpty() -> return false
		toIgnoreCase -> return this[0].lowercaseChar() == prefix.lowercaseChar()
		else -> return this[0] == prefix
	}
}
