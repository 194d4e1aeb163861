/*
 * Converts hours to a Duration; because sixty is a Long, an Int input is multiplied in Long
 * arithmetic, e.g. 1.hours is 3600000 ms.
 */
package ic.util.time.duration.ext

import ic.util.time.duration.Duration

val Int.hours : Duration get() { return Duration(this * sixty * sixty * 1000) }

val Long.hours : Duration get() { return Duration(this * sixty * sixty * 1000) }

private const val sixty = 60L
