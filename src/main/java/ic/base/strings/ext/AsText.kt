/*
 * Wraps a String as a TextFromString so it can be passed to the text APIs, such as findOrNull.
 */
package ic.base.strings.ext

import ic.text.fromstr.TextFromString

inline val String.asText : TextFromString get() = ic.text.fromstr.TextFromString(this)
