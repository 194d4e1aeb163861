/*
 * Orders Durations by their millisecond counts, against another Duration or a raw Long.
 */
package ic.util.time.duration.ext

import ic.util.time.duration.Duration

operator fun Duration.compareTo(other: Duration) = inMs.compareTo(other.inMs)

operator fun Duration.compareTo(otherMs: Long) = inMs.compareTo(otherMs)
