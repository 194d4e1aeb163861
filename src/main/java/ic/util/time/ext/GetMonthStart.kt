package ic.util.time.ext

import ic.util.time.Time
import java.util.Calendar
import java.util.Locale

/**
 * Midnight of the first day of the month this time falls in, in the default time zone; the
 * locale picks the calendar.
 */
fun Time.getMonthStart(locale: Locale): Time {
    val calendar = Calendar.getInstance(locale)
    calendar.timeInMillis = epochMs
    calendar[Calendar.DAY_OF_MONTH] = 1
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    return Time(calendar.timeInMillis)
}
