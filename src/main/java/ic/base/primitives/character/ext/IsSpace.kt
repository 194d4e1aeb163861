/*
 * Only space and tab count as space, so newlines count as not space.
 */
package ic.base.primitives.character.ext

inline fun Char.isNotSpace () : Boolean =
	this != ' ' && this != '\t'

inline fun Char.isSpace () : Boolean =
	this == ' ' || this == '\t'
