/*
 * Shows the too-late checkout popup over this activity. A PopupCarrier with no view state builds a
 * TooLatePopupViewCarrier that exposes the given maxTime and sends its closePopup back to the
 * carrier.
 */
package com.lanvovel.mellevo.ui.market.checkout.toolatepopup

import android.app.Activity
import ic.android.system.screenDensityFactor
import ic.android.ui.popup.PopupCarrier
import ic.android.ui.popup.showPopup

fun Activity.showTooLatePopup(maxTime: MaxTime) {
	showPopup(
		popupCarrier = object : PopupCarrier<Unit>() {

			override val initialViewState get() = Unit

			override fun initViewCarrier(): TooLatePopupViewCarrier {
				// The inner object needs these captured under their own names, because its own
				// closePopup and maxTime would shadow the outer ones.
				val popupCarrier = this
				val popupMaxTime = maxTime
				return object : TooLatePopupViewCarrier() {

					override val maxTime: MaxTime get() = popupMaxTime

					override fun closePopup() = popupCarrier.closePopup()

				}
			}

			override fun onClosePopup() = Unit

		},
		isCloseable = true,
		backgroundTintColorArgb = 1073741824,
		backgroundBlurRadiusPx = (32 * screenDensityFactor).toInt(),
	)
}
