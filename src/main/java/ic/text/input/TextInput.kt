package ic.text.input

import ic.base.throwables.End
import ic.base.throwables.NotExistsException

/**
 * Reads a text one character at a time; End marks that nothing is left.
 */
fun interface TextInput {

	@Throws(End::class)
	fun getNextCharacterOrThrowEnd () : Char

	/**
	 * Reads the rest of the text.
	 */
	fun readToString () : String {
		val builder = StringBuilder()
		try {
			while (true) builder.append(getNextCharacterOrThrowEnd())
		} catch (end: End) {}
		return builder.toString()
	}

	/**
	 * Reads up to the given character, which is consumed but not returned. NotExistsException if
	 * the text ends before it.
	 */
	@Throws(NotExistsException::class)
	fun safeReadTill (character: Char) : String {
		val builder = StringBuilder()
		try {
			while (true) {
				val next = getNextCharacterOrThrowEnd()
				if (next == character) return builder.toString()
				builder.append(next)
			}
		} catch (end: End) {
			throw NotExistsException
		}
	}

}
