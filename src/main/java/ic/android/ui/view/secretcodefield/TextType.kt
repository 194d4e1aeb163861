/*
 * Decides, for each typed character, whether the field accepts it: ASCII Latin letters or digits,
 * or digits only.
 */
package ic.android.ui.view.secretcodefield

sealed class TextType {
    object LatinLettersAndDigits : TextType() {
        override fun filterChar (char: Char) = char in 'A'..'Z' || char in 'a'..'z' || char.isDigit()
    }
    object DigitsOnly : TextType() {
        override fun filterChar (char: Char) = char.isDigit()
    }
    abstract fun filterChar (char: Char): Boolean
}
