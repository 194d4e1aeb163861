/*
 * Character sink where every write path funnels into putCharacter, the one member implementers
 * must supply; strings and Text values are split into single characters.
 */
package ic.text

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.escape.breakable.Break
import ic.base.throwables.End
import ic.ifaces.writer.Writer

interface TextOutput : Writer<Text> {

    /**
     * Drains the text's iterator one character at a time until it signals the end.
     */
    override fun write (text: Text) {
        val input = text.newIterator()
        try {
            while (true) {
                putCharacter(input.getNextCharacterOrThrowEnd())
            }
        } catch (b: Break) {
        } catch (end: End) {
            Firebase.crashlytics.recordException(end)
        }
    }

    fun write (string: String) {
        repeat (string.length) { characterIndex ->
            val character = string[characterIndex]
            putCharacter(character)
        }
    }

    /**
     * Appends a single line feed after the string, e.g. writeLine("ok") puts 'o', 'k', '\n'.
     */
    fun writeLine(string: String) {
        write(string)
        putCharacter('\n')
    }

    fun writeNewLine () {
        putCharacter('\n')
    }

    fun putCharacter (character: Char)

}
