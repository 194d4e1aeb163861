/*
 * Turns camelCase into lower snake_case: each uppercase letter is lowercased and, unless it is
 * first, preceded by '_', so "MyValue" becomes "my_value".
 */
package ic.util.code

import ic.text.TextBuffer

inline fun camelCaseToUnderscore(input: String): String {
    var i = 0
    val buffer = TextBuffer()
    input.forEach { chr ->
        if (chr.isUpperCase()) {
            if (i == 0) {
                buffer.putCharacter(chr.lowercaseChar())
            } else {
                buffer.putCharacter('_')
                buffer.putCharacter(chr.lowercaseChar())
            }
        } else {
            buffer.putCharacter(chr)
        }
        i++
    }
    return buffer.toString()
}
