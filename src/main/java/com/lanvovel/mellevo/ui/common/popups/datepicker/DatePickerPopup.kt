/*
 * A popup that hosts a date picker controller and, when it closes, passes the controller's current
 * date, which may be null, to onDateSelected.
 */
package com.lanvovel.mellevo.ui.common.popups.datepicker

import ic.gui.popup.Popup
import ic.util.time.Time

abstract class DatePickerPopup(
    date: Time?
): Popup() {

    abstract fun onDateSelected(date: Time?)

    /**
     * The controller's closePopup callback closes this popup, which in turn triggers onClose.
     */
    override val viewController: DatePickerViewController = DatePickerViewController(date) { close() }

    /**
     * The date is reported whether the user or the code closed the popup.
     */
    override fun onClose(byUser: Boolean) {
        onDateSelected(viewController.date)
    }
}
