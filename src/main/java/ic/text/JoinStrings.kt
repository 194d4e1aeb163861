/*
 * Joins strings as a JoinText. Each string is lazily wrapped as Text.FromString through a
 * converting sequence, and the divider is passed on unchanged. Char dividers go to JoinText's Char
 * constructors.
 */
package ic.text

import ic.struct.sequence.ConvertSequence
import ic.struct.sequence.Sequence

class JoinStrings : JoinText {
	
	/**
	 * No divider is passed, so JoinText's default applies.
	 */
	constructor (vararg parts: String) : super(
		parts = ConvertSequence(Sequence.FromArray(parts)) { Text.FromString(it) }
	)
	
	constructor (parts: Sequence<String>, divider: String) : super(
		parts = ConvertSequence(parts) { Text.FromString(it) },
		divider = divider
	)
	
	constructor (parts: Sequence<String>, divider: Char) : super(
		parts = ConvertSequence(parts) { Text.FromString(it) },
		divider = divider
	)
	
	constructor (parts: Array<String>, divider: String) : super(
		parts = ConvertSequence(Sequence.FromArray(parts)) { Text.FromString(it) },
		divider = divider
	)
	
	constructor (parts: Array<String>, divider: Char) : super(
		parts = ConvertSequence(Sequence.FromArray(parts)) { Text.FromString(it) },
		divider = divider
	)
	
}
