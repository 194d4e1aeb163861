package ic.android.ui.view.datepicker.ext

import android.widget.DatePicker

import ic.system.funs.getCurrentEpochTimeMs
import ic.util.time.Time
import ic.util.time.ext.dayOfMonth
import ic.util.time.ext.hourOfDay
import ic.util.time.ext.millisecond
import ic.util.time.ext.minute
import ic.util.time.ext.month
import ic.util.time.ext.second
import ic.util.time.ext.year
import ic.util.time.impl.calendarValuesToEpochMs

var DatePicker.value: Time
	get() {
		// The picker holds only a date, so the time of day is taken from the current time
		val now = Time(getCurrentEpochTimeMs())
		return Time(calendarValuesToEpochMs(
			year, month, dayOfMonth, now.hourOfDay, now. minute, now. second, now.millisecond
		))
	}
	set(assignedTime) {
		// Only the date is written, so the hour, minute, second and millisecond of the assigned
		// time are dropped.
		updateDate(assignedTime.year, assignedTime.month, assignedTime.dayOfMonth)
	}
