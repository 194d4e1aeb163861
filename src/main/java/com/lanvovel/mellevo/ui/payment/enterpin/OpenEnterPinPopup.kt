/*
 * Opens the PIN bottom sheet from an activity and reports its result. A submit closes the popup
 * and then passes the PIN to onSuccess. The closing callback calls onClose, followed by onCancel
 * unless a PIN was submitted.
 */
package com.lanvovel.mellevo.ui.payment.enterpin

import android.app.Activity
import ic.android.system.screenDensityFactor
import ic.android.ui.popup.AndroidPopupScope
import ic.android.ui.popup.activity.bottom.openBottomPopup
import ic.ifaces.lifecycle.closeable.Closeable

@Deprecated("To remove")
fun Activity.openEnterPinPopup(
  onClose: () -> Unit,
  onCancel: () -> Unit,
  onSuccess: (String) -> Unit,
): Closeable {
  var isSuccess = false
  return openBottomPopup(
    object : EnterPinBottomSheetPopupViewController() {
      override fun onSubmit(pin: String) {
        isSuccess = true
        environment.closePopup()
        onSuccess(pin)
      }
    },
    { it: AndroidPopupScope -> it },
    Unit,
    true,
    0x40000000,
    (32 * screenDensityFactor).toInt(),
  ) {
    onClose()
    if (isSuccess.not()) onCancel()
  }
}
