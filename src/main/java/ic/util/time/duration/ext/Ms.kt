/*
 * Wraps numbers as millisecond Durations; Float and Double values are truncated toward zero, so
 * 1.9.ms is 1 ms.
 */
package ic.util.time.duration.ext

import ic.util.time.duration.Duration

inline val Long.ms get() = Duration(this)

inline val Float.ms get() = Duration(this.toLong())

inline val Int.ms get() = Duration(this.toLong())

inline val Double.ms get() = Duration(this.toLong())
