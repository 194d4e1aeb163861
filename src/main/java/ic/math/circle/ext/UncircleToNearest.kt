package ic.math.circle.ext

import kotlin.math.abs

// Shifts the value by whole ring lengths to the position closest to nearest
fun Long.uncircleToNearest(nearest: Long, from: Long, to: Long): Long {
	val ringLength = to - from
	// On rings shorter than 2 every position is equivalent, and a zero length would never end the
	// loops below.
	if (ringLength < 2) return nearest
	var v = this
	while (v < nearest) v += ringLength
	while (v > nearest) v -= ringLength
	// Only the immediate neighbours can be closer, and ties keep v; for example, 9 on [0, 10) near
	// 1 gives -1.
	val v0 = v - ringLength
	val v1 = v + ringLength
	val initialDelta = nearest - v
	val delta0 = nearest - v0
	val delta1 = nearest - v1
	if (abs(delta0) < abs(initialDelta)) return v0
	if (abs(delta1) < abs(initialDelta)) return v1
	return v
}
