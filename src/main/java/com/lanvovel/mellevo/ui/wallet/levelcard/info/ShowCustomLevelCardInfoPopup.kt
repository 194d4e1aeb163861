/*
 * Shows the custom level card info popup with a tinted, blurred background and returns a
 * Cancelable for it. The view carrier's closePopup is passed on to the enclosing PopupCarrier.
 */
package com.lanvovel.mellevo.ui.wallet.levelcard.info

import android.app.Activity

import ic.android.ui.popup.PopupCarrier
import ic.android.ui.popup.activity.showPopup
import ic.android.util.units.screenDensity
import ic.interfaces.cancelable.Cancelable

internal fun Activity.showCustomLevelCardInfoPopup(): Cancelable =

    showPopup(
        popupCarrier = object : PopupCarrier<Unit>() {

            override fun initViewCarrier(): CustomLevelCardInfoPopupViewCarrier {
                // Inside the nested object, this refers to the view carrier, so the outer carrier
                // is captured here.
                val popupCarrier = this
                return object : CustomLevelCardInfoPopupViewCarrier() {

                    override fun closePopup() {
                        popupCarrier.closePopup()
                    }

                }
            }

            override val initialViewState: Unit get() = Unit

            override fun onClosePopup() {}

        },
        true,
        backgroundTintColorArgb = 0x40000000,
        backgroundBlurRadiusPx = (32 * screenDensity).toInt()
    )
