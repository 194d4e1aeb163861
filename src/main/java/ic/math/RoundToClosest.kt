/*
 * Returns the candidate nearest to the receiver; on a tie the earliest candidate is kept, and an
 * empty list returns 0f.
 */
package ic.math

import kotlin.math.abs

inline fun Float.roundToClosest(vararg values: Float): Float {
	var bestCandidate = 0f
	var bestDelta = Float.MAX_VALUE
	for (i in values.indices) {
		val candidate = values[i]
		val delta = abs(candidate - this)
		if (delta < bestDelta) {
			bestDelta = delta
			bestCandidate = candidate
		}
	}
	return bestCandidate
}
