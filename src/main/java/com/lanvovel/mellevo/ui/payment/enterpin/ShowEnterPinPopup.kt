/*
 * Opens a closeable bottom sheet that asks for a PIN and reports the outcome through three
 * callbacks.
 */
package com.lanvovel.mellevo.ui.payment.enterpin

import android.app.Activity
import ic.android.ui.popup.PopupCarrier
import ic.android.ui.popup.activity.showBottomSheetPopup
import ic.android.util.units.screenDensity
import ic.interfaces.cancelable.Cancelable

fun Activity.showEnterPinPopup(
    onClose: () -> Unit,
    onCancel: () -> Unit,
    onSuccess: (String) -> Unit,
): Cancelable {

    // This flag is set on submit before closePopup runs, so a close caused by submit skips
    // onCancel.
    var isSuccess = false

    return showBottomSheetPopup(
        popupCarrier = object : PopupCarrier<Unit>() {

            override fun initViewCarrier() = object : EnterPinBottomSheetPopupViewCarrier() {

                override fun onSubmit(pin: String) {
                    isSuccess = true
                    closePopup()
                    // onSuccess runs after the popup is closed and receives the submitted PIN.
                    onSuccess(pin)
                }

            }

            override val initialViewState: Unit get() = Unit

            override fun onClosePopup() {
                // onClose runs for every close, and onCancel runs after it only when no PIN was
                // submitted.
                onClose()
                if (!isSuccess) onCancel()
            }

        },
        isCloseable = true,
        backgroundTintColorArgb = 0x40_00_00_00,
        backgroundBlurRadiusPx = (32 * screenDensity).toInt(),
    )
}
