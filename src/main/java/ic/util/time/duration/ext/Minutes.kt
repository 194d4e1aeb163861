/*
 * Converts a Long count of minutes to a Duration; 2L.minutes is 120000 ms.
 */
package ic.util.time.duration.ext

import ic.util.time.duration.Duration

val Long.minutes : Duration get() { return Duration(this * sixty * 1000) }

private const val sixty = 60
