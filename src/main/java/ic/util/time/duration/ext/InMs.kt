/*
 * Reads milliseconds from a nullable Duration, treating null as zero length.
 */
package ic.util.time.duration.ext

import ic.util.time.duration.Duration

inline val Duration?.inMsOrZero : Long get() { return this?.inMs ?: 0L }
