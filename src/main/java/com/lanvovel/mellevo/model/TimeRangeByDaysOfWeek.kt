/*
 * Pairs a day-of-week description string with a from Time and a to Time, as plain values with no
 * behaviour.
 */
package com.lanvovel.mellevo.model

import ic.util.time.Time

class TimeRangeByDaysOfWeek(
	val daysOfWeekString: String,
	val fromTime: Time,
	val toTime: Time
)
