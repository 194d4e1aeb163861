/*
 * Converts a hex color string, with an optional leading '#', into an ARGB integer laid out as
 * AARRGGBB.
 */
package ic.graphics.color.funs

import ic.base.throwables.UnableToParseException
import ic.util.text.numbers.hex.parseInt32FromHexStringOrThrowUnableToParse
import Int32

@Throws(UnableToParseException::class)
fun parseColorArgbFromCssOrThrowUnableToParse (cssString: String) : Int32 {

	// For example, "#00ff00" becomes "00ff00" and then "ff00ff00", which is opaque green.
	val hexString : String = cssString.let {
		// Remove hash sign
		if (it.startsWith('#')) it.substring(1)
		else it
	}.let {
		// Assume there is alpha = 255 (0xFF)
		if (it.length == 6) "ff$it"
		else it
	}.also {
		// Anything other than 6 or 8 hex digits, such as "#abc", is rejected before the hex
		// parsing runs.
		if (it.length != 8) throw UnableToParseException
	}

	return parseInt32FromHexStringOrThrowUnableToParse(hexString)

}
