/*
 * Divides a Duration by an Int with truncation (10 ms / 3 = 3 ms), or by another Duration as a
 * Float ratio.
 */
package ic.util.time.duration.ext

import ic.util.time.duration.Duration

operator fun Duration.div(parts: Int) = Duration((inMs / parts))

operator fun Duration.div(duration: Duration) = inMs / duration.inMs.toFloat()
