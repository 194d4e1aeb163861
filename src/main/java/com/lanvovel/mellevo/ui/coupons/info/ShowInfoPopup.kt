/*
 * Opens the coupon help popup over the activity and returns the Cancelable that showPopup gives
 * back. The popup's view carrier routes its close button to this PopupCarrier's closePopup, and
 * onClosePopup adds nothing further.
 */
package com.lanvovel.mellevo.ui.coupons.info

import android.app.Activity
import ic.android.ui.popup.PopupCarrier
import ic.android.ui.popup.activity.showPopup
import ic.android.util.units.screenDensity
import ic.interfaces.cancelable.Cancelable

/**
 * The background blur radius is 32 dp in pixels, e.g. 64 px at density 2.0.
 */
internal fun Activity.showInfoPopup(): Cancelable = showPopup(
    popupCarrier = object : PopupCarrier<Unit>() {

        override fun initViewCarrier(): CouponsInfoPopupViewCarrier {
            // Captured here because inside the nested object below, this refers to the view
            // carrier, not the popup carrier.
            val carrier: PopupCarrier<Unit> = this
            return object : CouponsInfoPopupViewCarrier() {
                override fun closePopup() = carrier.closePopup()
            }
        }

        override fun onClosePopup() {

        }

        override val initialViewState: Unit get() = Unit

    },
    isCloseable = true,
    backgroundTintColorArgb = 1073741824,
    backgroundBlurRadiusPx = (32 * screenDensity).toInt()
)
