/*
 * Rounds a Float64 toward negative infinity into an Int64, and throws WrongValue.Runtime for NaN.
 */
package ic.math

import ic.base.throwables.WrongValue
import Float64
import Int64

fun floorToInt64 (value : Float64) : Int64 {
	
	if (value.isNaN())
		throw WrongValue.Runtime("value: $value")
	
	return when {
		// toLong truncates toward zero, so negative values are floored through their magnitude:
		// -2.5 gives 2, then -3, while -2.0 stays -2.
		value >= 0.0 -> value.toLong()
		else -> (-value).let { positive ->
			positive.toLong().let { positiveFloorValue ->
				when (positiveFloorValue.toDouble() == positive) {
					true -> -positiveFloorValue
					else -> -positiveFloorValue - 1L
				}
			}
		}
	}
	
}
