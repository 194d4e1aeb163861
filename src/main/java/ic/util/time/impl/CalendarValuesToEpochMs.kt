/*
 * Converts calendar field values to epoch milliseconds using the shared gregorianCalendar.
 */
package ic.util.time.impl

import java.util.Calendar

/**
 * Month follows java.util.Calendar numbering, so January is 0. The lock keeps each set-then-read
 * sequence whole, so threads sharing the calendar cannot mix their fields.
 */
internal fun calendarValuesToEpochMs (
	year: Int = 0,
	month: Int = 0,
	dayOfMonth: Int = 0,

	hourOfDay: Int = 0,
	minute: Int = 0,
	second: Int = 0,
	millisecond: Int = 0
) : Long =
	synchronized(gregorianCalendar) {
		gregorianCalendar.set(Calendar.YEAR,         year)
		gregorianCalendar.set(Calendar.MONTH,        month)
		gregorianCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

		gregorianCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
		gregorianCalendar.set(Calendar.MINUTE,      minute)
		gregorianCalendar.set(Calendar.SECOND,      second)
		gregorianCalendar.set(Calendar.MILLISECOND, millisecond)

		gregorianCalendar.timeInMillis
	}
