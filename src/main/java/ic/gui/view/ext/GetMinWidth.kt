/*
 * Minimum width in pixels: an infinite widthDp falls back to the intrinsic minimum, and a finite
 * one is scaled and truncated, so 20 dp at factor 2 gives 40 px.
 */
package ic.gui.view.ext

import ic.gui.dim.dp.screenDensityFactor
import ic.gui.view.View

fun View.getMinWidthInPx (containerHeight: Int): Int {
	val dp = widthDp
	return when(dp){
		Float.NEGATIVE_INFINITY, Float.POSITIVE_INFINITY -> getIntrinsicMinWidthInPx(containerHeight)
		Float.NEGATIVE_INFINITY -> Int.MIN_VALUE
		Float.POSITIVE_INFINITY -> Int.MAX_VALUE
		else -> (dp * screenDensityFactor).toInt()
	}
}
