/*
 * Mutable text backed by a StringBuilder that can be read as Text, written as TextOutput, and
 * cleared.
 */
package ic.text

import ic.ifaces.emptiable.Emptiable
import ic.text.fromstr.TextFromString

class TextBuffer : BaseText, TextOutput, Emptiable {

    constructor()

    /**
     * The property initializer runs before this body, so the builder exists when the character is
     * appended.
     */
    constructor(character: Char) {
        putCharacter(character)
    }

    private val stringBuilder = java.lang.StringBuilder()

    override val length: Int get() = stringBuilder.length

    override fun toString(): String {
        return stringBuilder.toString()
    }

    override fun putCharacter(character: Char) {
        stringBuilder.append(character)
    }

    override fun write(string: String) {
        stringBuilder.append(string)
    }

    override fun empty() {
        stringBuilder.clear()
    }

    /**
     * Iterates a snapshot of the current contents, so later writes do not affect an iterator
     * already created.
     */
    override fun newIterator() = TextFromString(stringBuilder.toString()).newIterator()

}
