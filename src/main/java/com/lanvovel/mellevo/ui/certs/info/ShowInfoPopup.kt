package com.lanvovel.mellevo.ui.certs.info

import android.app.Activity
import ic.android.ui.popup.PopupCarrier
import ic.android.ui.popup.activity.showPopup
import ic.android.util.units.screenDensity
import ic.interfaces.cancelable.Cancelable

/**
 * Background blur radius is 32 dp converted to pixels and truncated; at density 2.625 that gives 84 px.
 */
fun Activity.showInfoPopup(): Cancelable = showPopup(

    object: PopupCarrier<Unit>() {
        // The view carrier gets this popup carrier so that its close button can close this same
        // popup.
        override fun initViewCarrier() = ShowInfoPopupCarrier(this)
        override val initialViewState get() = Unit
        override fun onClosePopup() = Unit

    },

    isCloseable = true,

    backgroundTintColorArgb = 0x40000000,

    backgroundBlurRadiusPx = (32 * screenDensity).toInt()
)
