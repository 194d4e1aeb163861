/*
 * Turns a hex color string into a Color by parsing it to ARGB and then unpacking it. One variant
 * throws the checked parse failure, and the other converts it into a runtime exception.
 */
package ic.graphics.color.ext

import ic.base.throwables.UnableToParseException
import ic.graphics.color.Color
import ic.graphics.color.funs.parseColorArgbFromCssOrThrowUnableToParse

@Throws(UnableToParseException::class)
fun Color.Companion.fromCssOrThrowUnableToParse (cssString: String) : Color =
	fromArgb(parseColorArgbFromCssOrThrowUnableToParse(cssString))


/**
 * Catches the checked failure and rethrows UnableToParseException.Runtime carrying the input text,
 * so callers need no try block.
 */
fun Color.Companion.fromCss (cssString: String) : Color {
	try {
		return fromArgb(parseColorArgbFromCssOrThrowUnableToParse(cssString))
	}
	catch (e: UnableToParseException) {
		throw UnableToParseException.Runtime("cssString: $cssString")
	}
}
