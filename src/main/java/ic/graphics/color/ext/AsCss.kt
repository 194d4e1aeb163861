/*
 * Renders a color as a CSS rgba() string, with the channels scaled to integers and alpha left as a
 * fraction.
 */
package ic.graphics.color.ext

import Float64
import ic.graphics.color.Color

val Color.asCss : String get () {

	// Scales a 0..1 component to 0..255, clamped
	fun Float64.toByteInt () : Int {
		// Truncates rather than rounds, so 0.5 becomes 127.
		val result = (this * 255).toInt()
		return when {
			result < 0   -> 0
			result > 255 -> 255
			else         -> result
		}
	}

	val red   = red  .toByteInt()
	val green = green.toByteInt()
	val blue  = blue .toByteInt()
	// Alpha is written as the raw double, unscaled and unclamped; Gray gives
	// "rgba(127,127,127,1.0)".
	val alpha = alpha

	return "rgba($red,$green,$blue,$alpha)"

}
