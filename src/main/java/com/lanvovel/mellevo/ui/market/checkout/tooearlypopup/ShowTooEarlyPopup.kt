/*
 * Shows the too-early checkout popup over this activity. A PopupCarrier with no view state builds
 * a TooEarlyPopupViewCarrier that exposes the given minTime and sends its closePopup back to the
 * carrier.
 */
package com.lanvovel.mellevo.ui.market.checkout.tooearlypopup

import android.app.Activity
import ic.android.system.screenDensityFactor
import ic.android.ui.popup.PopupCarrier
import ic.android.ui.popup.showPopup

fun Activity.showTooEarlyPopup(minTime: MinTime) {
	showPopup(
		popupCarrier = object : PopupCarrier<Unit>() {

			override val initialViewState get() = Unit

			override fun initViewCarrier(): TooEarlyPopupViewCarrier {
				// The inner object needs these captured under their own names, because its own
				// closePopup and minTime would shadow the outer ones.
				val popupCarrier = this
				val popupMinTime = minTime
				return object : TooEarlyPopupViewCarrier() {

					override val minTime: MinTime get() = popupMinTime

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
