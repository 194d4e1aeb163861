/*
 * Shows a popup, which cannot be closed and has a transparent tint, that runs the 3-D Secure step
 * for the given parameters. The anonymous subclass passes each outcome to the caller's callback,
 * logs it and then closes the popup through its environment.
 */
package com.lanvovel.mellevo.ui.securedpayment

import android.app.Activity
import android.util.Log

import com.lanvovel.mellevo.model.Params3DS

import ic.android.R
import ic.android.application.BaseApplication
import ic.android.ui.popup.activity.openPopup

fun Activity.open3dSecurePopup(params3DS: Params3DS, onError: (String) -> Unit, onSuccess: () -> Unit) {
    openPopup(
         object : SecuredPaymentPopUp(params3DS) {
            // The caller's callback runs first; the log and close happen after it returns.
            override fun onSuccess() = onSuccess().also {
                Log.i("Meow","SUCCESS 3DS")
                environment.closePopup()
            }

            override fun onError(message: String) = onError(message).also {
                Log.i("Meow","ERROR 3DS")
                environment.closePopup()
            }
        },
        isCloseable = false,
        backgroundTintColorArgb = BaseApplication.instance.resources.getColor(R.color.transparent),
    )

}
