/*
 * Shifts a Time by a Duration or a millisecond count; negative values move it earlier.
 */
package ic.util.time

import ic.util.time.duration.Duration

operator fun Time.plus(duration: Duration): Time {
    return Time(epochMs + duration.inMs)
}

operator fun Time.plus(ms: Long): Time {
    return Time(epochMs + ms)
}
