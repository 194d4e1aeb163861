/*
 * Converts sp to whole pixels by scaled density, truncating fractions.
 */
package ic.android.util.units

import ic.android.system.getScaledDensityFactor

fun spToPx(sp: Float): Int =
	(sp * getScaledDensityFactor()).toInt()

fun spToPx(sp: Int): Int =
	(sp * getScaledDensityFactor()).toInt()
