package ic.base.strings.ext

import ic.base.throwables.Break

fun String.forEachCharacter(action: (Char) -> Unit) {
    val length = this.length
    for (i in 0 until length) {
        // Break thrown by the action stops the iteration
        try {
            // Each UTF-16 unit is passed separately, so a surrogate pair arrives as two calls.
            action(this[i])
        } catch (b: Break) {
            break
        }
    }
}
