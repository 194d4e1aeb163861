/*
 * Exposes a TimePicker's selection as a Time: reading puts the picker's hour and minute onto the
 * current date and clock seconds, and writing copies only the hour and minute back into the
 * picker.
 */
package ic.android.ui.view.timepicker.ext

import android.widget.TimePicker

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

var TimePicker.value: Time
    get() {

        // Sampled on every read, so two reads at different moments can give different dates,
        // seconds and milliseconds for the same selected hour and minute.
        val initTime = Time(getCurrentEpochTimeMs())

        return Time(
            calendarValuesToEpochMs(
                year = initTime.year,
                month = initTime.month,
                dayOfMonth = initTime.dayOfMonth,

                hourOfDay = currentHour,
                minute = currentMinute,

                second = initTime.second,
                millisecond = initTime.millisecond
            )
        )

    }
    set(value) {

        currentHour = value.hourOfDay

        currentMinute = value.minute

    }
