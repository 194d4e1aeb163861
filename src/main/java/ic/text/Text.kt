/*
 * Defines text as anything that can produce a character iterator; every other operation is derived
 * from that, either by counting through an iterator or by comparing via toString.
 */
package ic.text

import ic.base.annotations.ToOverride
import ic.base.throwables.End
import ic.text.concat.ConcatText
import ic.text.input.TextInput

interface Text {

    @ToOverride
    val length: Int get() {
        val input = newIterator()
        var length = 0
        try {
            while (true) {
                input.getNextCharacterOrThrowEnd()
                length += 1
            }
        } catch (end: End) {
        }
        return length
    }

    /**
     * Uses length, so for texts that do not override length this walks the whole text.
     */
    val isEmpty get() = length == 0
    val isNotEmpty get() = !isEmpty

    infix fun equals (string: String) = toString() == string
    infix fun equals (text: Text) = toString() == text.toString()

    infix fun startsWith (subtext: Text) =
        toString().startsWith(subtext.toString())
    infix fun startsWith (substring: String) = toString().startsWith(substring)

    infix fun endsWith (subtext: Text) =
        toString().endsWith(subtext.toString())
    infix fun endsWith (substring: String) = toString().endsWith(substring)

    /**
     * Builds a concatenation with no separator; neither operand is read until the result is
     * iterated.
     */
    operator fun plus (text: Text) = ConcatText(this, text)

    operator fun contains (subtext: Text) =
        toString().contains(subtext.toString())
    operator fun contains (string: String) = toString().contains(string)
    operator fun contains (character: Char) = toString().contains(character)

    fun newIterator(): TextInput

    /**
     * The whole text as a String.
     */
    val asString : String get() = toString()

    /** The older nested names of BaseText and TextFromString. */
    typealias BaseText = ic.text.BaseText

    typealias FromString = ic.text.fromstr.TextFromString

    typealias TextFromString = ic.text.fromstr.TextFromString

    companion object

}
