/*
 * Shows a closeable popup with one message over a tinted, blurred background; the popup carrier
 * holds the message as its only view state and hands it to a message view carrier.
 */
package com.lanvovel.mellevo.ui.common.messagepopup1

import android.app.Activity
import ic.android.system.screenDensityFactor
import ic.android.ui.popup.PopupCarrier
import ic.android.ui.popup.showPopup

fun Activity.showMessagePopup1(message: String) {
    showPopup(
        popupCarrier = object : PopupCarrier<String>() {

            override val initialViewState = message

            override fun onClosePopup() {}

            override fun initViewCarrier(): MessagePopup1ViewCarrier {
                // Captured so that the okay button in the inner view carrier closes this carrier's
                // popup.
                val popupCarrier = this
                return object : MessagePopup1ViewCarrier() {

                    override fun closePopup() {
                        popupCarrier.closePopup()
                    }
                }
            }
        },
        isCloseable = true,
        backgroundTintColorArgb = 1073741824,
        backgroundBlurRadiusPx = (64 * screenDensityFactor).toInt(),
    )
}
