/*
 * Accepts only ASCII A–Z and a–z, so accented letters give false.
 */
package ic.base.primitives.character

fun Char.isLatinLetter (): Boolean =
	( this in 'A'..'Z' || this in 'a'..'z' )
