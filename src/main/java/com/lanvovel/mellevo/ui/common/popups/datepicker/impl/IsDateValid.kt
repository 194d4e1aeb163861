package com.lanvovel.mellevo.ui.common.popups.datepicker.impl

import com.lanvovel.mellevo.ui.common.popups.datepicker.DatePickerViewController

import ic.util.time.Time
import ic.util.time.ext.dayOfMonth
import ic.util.time.ext.hourOfDay
import ic.util.time.ext.millisecond
import ic.util.time.ext.minute
import ic.util.time.ext.compareTo
import ic.util.time.ext.month
import ic.util.time.ext.second
import ic.util.time.impl.calendarValuesToEpochMs

// The chosen date is valid only if it lies before the start of 2006
fun DatePickerViewController.isDateValid(): Boolean = date?.let { date ->
    val epochStart = Time.EpochStart
    // Every calendar field of the cutoff comes from Time.EpochStart except the year. A null date
    // counts as invalid because of the == true check.
    date < Time(
        calendarValuesToEpochMs(
            2006,
            epochStart.month,
            epochStart.dayOfMonth,
            epochStart.hourOfDay,
            epochStart.minute,
            epochStart.second,
            epochStart.millisecond
        )
    )
} == true
