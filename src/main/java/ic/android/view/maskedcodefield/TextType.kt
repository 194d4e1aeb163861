package ic.android.view.maskedcodefield

/**
 * Which characters a MaskedCodeField accepts from the keyboard: filterChar is true for an accepted
 * character.
 */
enum class TextType {

	LatinLettersAndDigits {
		override fun filterChar(char: Char) = char in 'a'..'z' || char in 'A'..'Z' || char in '0'..'9'
	},

	DigitsOnly {
		override fun filterChar(char: Char) = char in '0'..'9'
	};

	abstract fun filterChar(char: Char): Boolean

}
