/*
 * Converts any value to Text: Text is returned as is, and anything else is wrapped, with null
 * becoming "null".
 */
package ic.text

fun Any?.toText (): Text = if (this is Text) this else (

	if (this is String) Text.FromString(this) else Text.FromString(toString())

)
