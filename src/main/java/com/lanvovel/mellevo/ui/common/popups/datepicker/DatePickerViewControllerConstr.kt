/*
 * A factory function named like the class that turns a lambda into the controller's closePopup
 * action.
 */
package com.lanvovel.mellevo.ui.common.popups.datepicker

import ic.util.time.Time

fun DatePickerViewController(
    date: Time?,
    closePopup: () -> Unit,
): DatePickerViewController {
    return object : DatePickerViewController(
        date = date,
    ) {
        override fun closePopup() {
            closePopup.invoke()
        }
    }
}
