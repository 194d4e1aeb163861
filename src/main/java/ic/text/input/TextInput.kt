package ic.text.input

import ic.base.throwables.End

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

}
