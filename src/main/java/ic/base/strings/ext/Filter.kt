/*
 * Builds a new string from the characters that a predicate accepts, appending each one to a
 * TextBuffer. The predicate may throw Skip for a character: that character is left out, the Skip
 * is recorded to Firebase Crashlytics, and the loop carries on. copyFilter does the same work
 * through forEach and is deprecated.
 */
package ic.base.strings.ext

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.escape.skippable.Skip
import ic.base.escape.skippable.Skippable
import ic.text.TextBuffer

fun String.filter(
   @Skippable predicate: (Char) -> Boolean
) : String {
    val buffer = TextBuffer()
    // Any throwable other than Skip that the predicate throws ends the whole call.
    for (i in this.indices)
        try {
            val character = this[i]
            if (predicate(character)) {
                buffer.putCharacter(character)
            }
        } catch (skip: Skip) {
            // A skipped character is left out and reported
            Firebase.crashlytics.recordException(skip)
        }
    return buffer.toString()
}


@Deprecated(message = "Use filter(Predicate)")
fun String.copyFilter(predicate: (Char) -> Boolean): String {
    val buffer = TextBuffer()
    this.forEach { character ->
        try {
            if (predicate(character)) {
                buffer.putCharacter(character)
            }
        } catch (skip: Skip) {
            // A Skip is recorded and its character is dropped, just as in filter.
            Firebase.crashlytics.recordException(skip)
        }
    }
    return buffer.toString()
}
