/*
 * Converts dp to pixels by scaling and truncating: 3.3 dp at factor 2 gives 6.
 */
package ic.gui.dim.dp.ext

import ic.gui.dim.dp.ByContainer
import ic.gui.dim.dp.ByContent
import ic.gui.dim.dp.screenDensityFactor

val Float.inPx : Int
	get() = when (this) {
		// The dp markers map to the px markers.
		ByContent -> Int.MIN_VALUE
		ByContainer -> Int.MAX_VALUE
		else -> (this * screenDensityFactor).toInt()
	}
