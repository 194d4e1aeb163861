/*
 * Parses a '#'-prefixed hex color into a Color. Six digits are made opaque, and other lengths go
 * to the hex parser unchanged. fromCss calls the same parser but rethrows NotExists as its runtime
 * form.
 */
package ic.graphics.color

import ic.base.throwables.NotExists
import ic.base.throwables.UnableToParse
import ic.graphics.color.ext.fromArgb
import ic.util.text.number.hex.parseInt32FromHexStringOrThrowUnableToParse

@Throws(UnableToParse::class)
fun Color.Companion.fromCssOrThrowUnableToParse(cssString: String): Color {
    // Any text without the leading '#' is rejected.
    if (!cssString.startsWith('#')) {
        throw UnableToParse(cssString)
    }
    // "#336699" becomes "ff336699", which parses to ARGB 0xff336699.
    return cssString.substring(startIndex = 1).run {
        // Six hex digits carry no alpha, so the color is made opaque
        return@run if (length == 6) {
            "ff" + this
        } else {
            this
        }
    }.run {
        parseInt32FromHexStringOrThrowUnableToParse(hexString = this)
    }.run {
        fromArgb(argb = this)
    }
}

/**
 * Wrapping in NotExists.Runtime spares callers a checked catch.
 */
fun Color.Companion.fromCss(cssString: String) = try {
    fromCssOrThrowUnableToParse(cssString = cssString)
} catch (exists: NotExists) {
    throw NotExists.Runtime(exists)
}
