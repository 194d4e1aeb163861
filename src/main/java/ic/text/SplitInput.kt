/*
 * Splits a character input into texts at each divider character, reading it only as far as each
 * get needs. Example: "a,,b" with ',' gives "a", "", "b". If toSkipEmpty is overridden to true,
 * that gives "a", "b". The piece after the last divider is always returned once, even when it is
 * empty, and later calls then throw End.
 */
package ic.text

import ic.base.throwables.End
import ic.interfaces.iterator.BaseIterator

open class SplitInput (
    private val textInput: TextInput,
    private val divider: Character
) : BaseIterator<Text>() {

    private var end = false

    /**
     * This is null between pieces and is created lazily at the start of each piece.
     */
    private var textBuffer: TextBuffer? = null

    protected open val toSkipEmpty get() = false

    override fun get(): Text {

        if (end) throw End

        while (true) {

            if (textBuffer == null) textBuffer = TextBuffer()

            try {

                val character = textInput.getNextCharacterOrThrowEnd()

                if (character == divider) {

                    val result = textBuffer; textBuffer = null

                    if (toSkipEmpty && result!!.isEmpty()) continue

                    return result!!

                }

                textBuffer!!.putCharacter(character)

            } catch (_: End) {

                // Setting end first ensures that the next call throws End without touching the
                // exhausted input.
                end = true

                val result = textBuffer; textBuffer = null

                // With skipping enabled, an empty final piece, such as the one after a trailing
                // divider, ends the iteration instead.
                if (toSkipEmpty && result!!.isEmpty()) throw End

                return result!!

            }

        }

    }

}
