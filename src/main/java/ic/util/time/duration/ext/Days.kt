/*
 * Converts days to a Duration; the Int is widened first, so 30.days is 2592000000 ms without Int
 * overflow.
 */
package ic.util.time.duration.ext

import ic.util.time.duration.Duration

val Int.days: Duration get() { return Duration(toLong() * 24 * sixty * sixty * 1000) }

private const val sixty: Long = 60L
