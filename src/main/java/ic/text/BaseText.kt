/*
 * Gives Text implementations string-based equality and hashing: toString drains a fresh iterator
 * into a string, and equals and hashCode compare or hash that string.
 */
package ic.text

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.escape.breakable.Break
import ic.base.throwables.End

abstract class BaseText : Text {

    override fun toString(): String {
        val input = newIterator()
        val charSequence = java.lang.StringBuilder()
        try {
            while (true) {
                charSequence.append(input.getNextCharacterOrThrowEnd())
            }
        } catch (b: Break) {
        } catch (end: End) {
            Firebase.crashlytics.recordException(end)
        }
        return charSequence.toString()
    }

    /**
     * Equal to any Text with the same characters, whatever its class, so hashCode must also derive
     * from the same string.
     */
    override fun equals (other: Any?) =
        (other is Text) && (toString() == other.toString())

    override fun hashCode () = toString().hashCode()

}
