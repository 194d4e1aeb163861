/*
 * Builds a Time from calendar fields. Each field that is not given is read from initialTime
 * through the time ext accessors. The combined values are turned back into epoch milliseconds by
 * calendarValuesToEpochMs.
 */
package ic.util.time

import ic.util.time.ext.dayOfMonth
import ic.util.time.ext.hourOfDay
import ic.util.time.ext.millisecond
import ic.util.time.ext.minute
import ic.util.time.ext.month
import ic.util.time.ext.second
import ic.util.time.ext.year
import ic.util.time.impl.calendarValuesToEpochMs

/**
 * Defaults can refer to initialTime because it comes first, e.g. Time(initialTime = t, hourOfDay =
 * 0, minute = 0, second = 0, millisecond = 0) keeps t's year, month and day and zeroes the rest.
 */
fun Time(
    initialTime: Time = Time.EpochStart,
    year: Int = initialTime.year,
    month: Int = initialTime.month,
    dayOfMonth: Int = initialTime.dayOfMonth,
    hourOfDay: Int = initialTime.hourOfDay,
    minute: Int = initialTime.minute,
    second: Int = initialTime.second,
    millisecond: Int = initialTime.millisecond
) = Time(
    calendarValuesToEpochMs(
        year = year,
        month = month,
        dayOfMonth = dayOfMonth,
        hourOfDay = hourOfDay,
        minute = minute,
        second = second,
        millisecond = millisecond
    )
)
