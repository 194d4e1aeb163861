/*
 * Shows a centred, closeable date picker popup over a blurred, tinted background, and
 * onDateSelected receives the date, possibly null, when the popup closes.
 */
package com.lanvovel.mellevo.ui.common.popups.datepicker

import ic.graphics.color.Color
import ic.gui.align.center
import ic.gui.scope.GuiScope
import ic.util.time.Time

fun GuiScope.showDatePickerPopup(
    onDateSelected: (date: Time?) -> Unit,
    date: Time?,
) {
    // The callback comes before the date here, while DatePickerPopup takes the date first, so the
    // arguments are swapped when passed on.
    showPopup(
        popup = DatePickerPopup(date, onDateSelected),
        verticalAlign = center,
        isCloseable = true,
        backgroundTintColor = Color.MoreTransparentBlack,
        backgroundBlurRadius = 32f,
    )
}
