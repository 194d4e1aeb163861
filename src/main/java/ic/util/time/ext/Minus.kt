/*
 * Subtracting milliseconds or a Duration gives an earlier Time, and subtracting a Time gives a
 * Duration. A null argument counts as zero.
 */
package ic.util.time.ext

import ic.util.time.Time
import ic.util.time.duration.Duration

operator fun Time.minus(ms: Long): Time {

    return Time(this.epochMs - ms)
}

operator fun Time.minus(time: Time?): Duration {

    return Duration(this.epochMs - (time?.epochMs ?: 0L))
}

operator fun Time.minus(duration: Duration?): Time {

    return Time(this.epochMs - (duration?.inMs ?: 0L))
}
