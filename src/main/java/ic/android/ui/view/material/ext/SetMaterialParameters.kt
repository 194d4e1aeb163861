/*
 * Converts one corner radius in dp to pixels through screenDensityFactor and applies it to all
 * four corners, with no outline. For example, 8 dp at factor 2 gives 16 px.
 */
package ic.android.ui.view.material.ext

import ic.android.ui.view.material.MaterialView
import ic.gui.dim.dp.screenDensityFactor

fun MaterialView.setMaterialParameters(
	cornersRadius :Float,
	color :Int
) {
	when (cornersRadius) {
		// Infinite radii map straight to the Int extremes instead of being multiplied.
		Float.NEGATIVE_INFINITY -> Int.MIN_VALUE
		Float.POSITIVE_INFINITY -> Int.MAX_VALUE
		else -> (cornersRadius * screenDensityFactor).toInt()
	}.also { cornersRadiusPx ->
		setMaterialParameters(
			topLeftCornerRadiusPx = cornersRadiusPx,
			topRightCornerRadiusPx = cornersRadiusPx,
			bottomLeftCornerRadiusPx = cornersRadiusPx,
			bottomRightCornerRadiusPx = cornersRadiusPx,
			colorArgb = color
		)
	}
}
