/*
 * Reads SECOND (0–59) after setting the shared gregorianCalendar to this Time, holding its lock so
 * other threads cannot interleave the set and the read.
 */
package ic.util.time.ext

import ic.util.time.Time
import ic.util.time.impl.gregorianCalendar
import java.util.Calendar

val Time.second : Int get() {

    return synchronized(gregorianCalendar) { gregorianCalendar.let { calendar ->

        calendar.timeInMillis = this.epochMs

        calendar[Calendar.SECOND]
    }}
}
