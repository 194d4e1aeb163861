/*
 * Only space, tab, line feed and carriage return count; other Unicode spaces do not.
 */
package ic.base.primitives.character.ext

val Char.isSpaceOrNewline
	get() =
		this == ' '
		|| this == '\t'
		|| this == '\n'
		|| this == '\r'

val Char.isNotSpaceOrNewline get() = !isSpaceOrNewline
