/*
 * Gives String-to-Text conversion a constructor-like call, delegating to asText.
 */
package ic.text

@Suppress("FunctionName")
inline fun Text (string: String): Text = string.asText()
