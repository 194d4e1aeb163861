/*
 * Defines which characters a field accepts: filterChar allows A–Z, a–z and anything isDigit
 * accepts, or only what isDigit accepts.
 */
package ic.android.view.secretcodefield

sealed class TextType {

    abstract fun filterChar(char: Char): Boolean

    object LatinLettersAndDigits : TextType() {
        override fun filterChar(char: Char): Boolean {
            return char in 'A'..'Z' || char in 'a'..'z' || char.isDigit()
        }
    }

    object DigitsOnly : TextType() {
        override fun filterChar(char: Char): Boolean {
            return char.isDigit()
        }
    }

}
