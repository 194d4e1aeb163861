/*
 * Converts seconds to a millisecond Duration. An Int is widened before multiplying, and fractional
 * seconds are truncated after scaling, so 1.5.sec is 1500 ms and 0.0009.sec is 0 ms.
 */
package ic.util.time.duration.ext

import ic.util.time.duration.Duration

inline val Int.sec get() = Duration(this.toLong() * 1000)

inline val Float.sec get() = Duration((this * 1000.0).toLong())

inline val Double.sec get() = Duration((this * 1000).toLong())

inline val Long.sec get() = Duration(this * 1000)
