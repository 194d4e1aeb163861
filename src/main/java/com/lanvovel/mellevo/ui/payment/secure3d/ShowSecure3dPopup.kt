/*
 * Shows a closeable 3-D Secure popup on an activity and maps its success, error and user cancel to
 * the caller's callbacks.
 */
package com.lanvovel.mellevo.ui.payment.secure3d

import android.app.Activity

import com.lanvovel.mellevo.model.Secure3dInvoice

import ic.android.ui.activity.ext.popup.showPopup

fun Activity.showSecure3dPopup(
    invoice: Secure3dInvoice,
    onCanceled: () -> Unit,
    onSuccess: () -> Unit,
    onError: () -> Unit,
) {
    showPopup(
        popup = object : Secure3dPopup(invoice) {

            override fun onSuccess() {
                onSuccess()
            }

            override fun onError() {
                onError()
            }

            // Only a close made by the user counts as a cancel; a close with byUser false reports
            // nothing through onCanceled.
            override fun onClose(byUser: Boolean) {
                if (byUser) {
                    onCanceled()
                }
            }

        },
        isCloseable = true,
    )
}
