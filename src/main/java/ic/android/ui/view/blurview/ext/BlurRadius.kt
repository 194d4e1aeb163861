/*
 * Exposes a BlurView's pixel blur radius in dp: the getter divides by screenDensity, and the
 * setter multiplies by it and truncates to Int.
 */
package ic.android.ui.view.blurview.ext

import ic.android.ui.view.blurview.BlurView
import ic.android.util.units.screenDensity

var BlurView.blurRadiusDp: kotlin.Float
	get() = blurRadiusPx / screenDensity
	set(value) {
		blurRadiusPx = (value * screenDensity).toInt()
	}
