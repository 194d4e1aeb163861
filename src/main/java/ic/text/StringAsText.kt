/*
 * Wraps a String as Text by building a TextFromString over it.
 */
package ic.text

fun String.asText() : Text = ic.text.fromstr.TextFromString(this)
