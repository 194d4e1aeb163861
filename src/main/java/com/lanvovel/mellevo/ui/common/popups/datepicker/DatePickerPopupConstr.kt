/*
 * A factory function named like the class that turns a lambda into a DatePickerPopup forwarding
 * each reported date.
 */
package com.lanvovel.mellevo.ui.common.popups.datepicker

import ic.util.time.Time

fun DatePickerPopup(
    date: Time?,
    onDateSelected: (date: Time?) -> Unit,
): DatePickerPopup {
    return object : DatePickerPopup(
        date = date,
    ) {
        override fun onDateSelected(date: Time?) {
            onDateSelected.invoke(date)
        }
    }
}
