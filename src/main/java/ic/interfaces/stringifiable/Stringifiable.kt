/*
 * Implementers supply only asString; by default asText wraps that string in a TextFromString.
 */
package ic.interfaces.stringifiable

import ic.text.Text

interface Stringifiable {
	
	val asText : Text
		get() = ic.text.fromstr.TextFromString(string = asString)
	
	val asString : String
	
}
