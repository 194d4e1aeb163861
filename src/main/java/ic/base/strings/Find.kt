/*
 * Searches a String with a TextPattern by wrapping it as text and passing it to the package-level
 * findOrNull, starting at startWithIndex, which defaults to 0.
 */
package ic.base.strings

import ic.base.strings.ext.asText
import ic.text.pattern.SearchInTextResult
import ic.text.pattern.TextPattern

inline fun String.findOrNull(
    pattern: TextPattern,
    startWithIndex: Int = 0
) : SearchInTextResult? {
    return ic.text.pattern.findOrNull(
        text = this.asText,
        pattern = pattern,
        startWithIndex = startWithIndex
    )
}
