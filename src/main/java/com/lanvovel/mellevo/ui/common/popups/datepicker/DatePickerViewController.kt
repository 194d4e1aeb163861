/*
 * A controller that keeps the picker's current date, which the popup reads on close, and builds
 * the picker view. Subclasses supply the close action.
 */
package com.lanvovel.mellevo.ui.common.popups.datepicker

import com.lanvovel.mellevo.ui.common.popups.datepicker.view.DatePickerPopupView
import ic.gui.control.ViewController
import ic.gui.view.material.MaterialView
import ic.util.time.Time

abstract class DatePickerViewController(
    date: Time?
) : ViewController() {

    /**
     * Internal so the popup in this module can read the chosen date when it closes.
     */
    internal var date: Time? = date

    abstract fun closePopup()

    override fun initView(): MaterialView {
        return DatePickerPopupView()
    }
}
