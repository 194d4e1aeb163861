/*
 * Shows a closeable bottom sheet built from a PopupCarrier. Its single-state view carrier inflates
 * the time picker layout and wires it up in onOpen. targetTimeChanged is called only from the
 * submit button, so closing the sheet any other way reports nothing.
 */
package com.lanvovel.mellevo.ui.market.checkout.selecttargettime

import android.app.Activity
import android.view.View

import com.lanvovel.mellevo.R

import ic.android.ui.popup.PopupCarrier
import ic.android.ui.popup.showBottomSheetPopup
import ic.android.ui.view.timepicker.wheel.WheelTimePicker
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.util.time.Time

/**
 * A bottom sheet with an hour and minute wheel set to targetTime; the submit button hands the
 * picked time to targetTimeChanged and closes the sheet.
 */
fun showSelectTargetTimePopup(
    context: Activity,
    targetTime: Time,
    targetTimeChanged: (Time) -> Unit,
) {
    context.showBottomSheetPopup(
        popupCarrier = PopupCarrier(
            initViewCarrier = { popupCarrier ->
                object : GenerativeViewCarrier.UnitState() {
                    override fun initSubject(): View = inflateView(R.layout.market_select_target_time_popup)
                    override fun onOpen(subject: View) {
                        val timePicker = subject.findViewById<WheelTimePicker>(R.id.timePicker)
                        timePicker.setValue(targetTime)
                        subject.findViewById<View>(R.id.submitButton).setOnClickListener {
                            // The wheel is read at tap time, so the callback gets the time the
                            // user scrolled to, not targetTime.
                            targetTimeChanged(timePicker.value)
                            // This closes after the callback, so the callback runs while the sheet
                            // is still showing.
                            popupCarrier.closePopup()
                        }
                    }
                }
            },
            initialState = Unit,
        ),
        isCloseable = true,
    )
}
