package ic.math

import kotlin.math.exp

// Maps any value into (-1, 1), keeping its sign
fun Float.compactify(): Float {
	// Negative inputs mirror the positive branch, so 1 gives about 0.632, -1 gives about -0.632,
	// and 0 gives 0.
	return if (this < 0) return -(-this).compactify()
		else 1 - exp(-this)
}
