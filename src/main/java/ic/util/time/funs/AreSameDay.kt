package ic.util.time.funs

import ic.util.time.Time
import java.util.Calendar

/**
 * True when both times fall on the same calendar day in the default time zone.
 */
fun areSameDay(a: Time, b: Time): Boolean {
    val calendarA = Calendar.getInstance().apply { timeInMillis = a.epochMs }
    val calendarB = Calendar.getInstance().apply { timeInMillis = b.epochMs }
    return calendarA[Calendar.YEAR] == calendarB[Calendar.YEAR] &&
        calendarA[Calendar.DAY_OF_YEAR] == calendarB[Calendar.DAY_OF_YEAR]
}
