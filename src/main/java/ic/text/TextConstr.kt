/*
 * Factory exposing a String as Text through TextFromString.
 */
package ic.text

import ic.text.fromstr.TextFromString

fun Text (string: String): Text = TextFromString(string)
