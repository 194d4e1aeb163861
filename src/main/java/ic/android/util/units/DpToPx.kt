/*
 * Converts dp to pixels by screen density, truncating: 1.3 dp at factor 2 gives 2 px.
 */
package ic.android.util.units

import ic.android.system.getScreenDensityFactor

fun dpToPx(dp: Float): Int =
	(dp * getScreenDensityFactor()).toInt()

fun dpToPx(dp: Double): Int =
	(dp * getScreenDensityFactor()).toInt()

fun dpToPx(dp: Int): Int =
	(dp * getScreenDensityFactor()).toInt()
