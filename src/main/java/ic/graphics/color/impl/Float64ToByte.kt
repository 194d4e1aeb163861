/*
 * Converts a 0..1 double into an integer channel value in 0..255.
 */
package ic.graphics.color.impl

import Float64

fun float64ToByte (value: Float64) : Int {

	// Truncates, and out-of-range input is clamped; for example, 1.2 gives 306, which becomes 255.
	val result = (value * 255).toInt()

	return when {
		result < 0   -> 0
		result > 255 -> 255
		else         -> result
	}

}
