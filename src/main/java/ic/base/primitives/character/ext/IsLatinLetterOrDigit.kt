/*
 * Accepts ASCII letters plus any character that Char.isDigit accepts, which includes non-ASCII
 * digits.
 */
package ic.base.primitives.character.ext

internal fun Char.isLatinLetterOrDigit () : Boolean =
	this in 'A'..'Z' || this in 'a'..'z' || isDigit()
