package com.lanvovel.mellevo.ui.market.cart.clearpopup

import android.app.Activity
import ic.android.system.screenDensityFactor
import ic.android.ui.popup.PopupCarrier
import ic.android.ui.popup.showPopup

/**
 * Opens the clear-cart popup on this activity, binding an anonymous ClearCartPopupViewCarrier to
 * the given stationId and onCartChanged, and routing its close requests to the enclosing
 * PopupCarrier.
 */
fun Activity.showClearCartPopup(stationId: Long, onCartChanged: () -> Unit) {
	showPopup(
		object : PopupCarrier<Unit>() {
			override fun initViewCarrier(): ClearCartPopupViewCarrier {
				// Captured because inside the nested object this means the view carrier, not the
				// popup carrier.
				val popupCarrier = this
				return object : ClearCartPopupViewCarrier() {
					override val stationId get() = stationId
					override fun onCartChanged() = onCartChanged()
					override fun closePopup() = popupCarrier.closePopup()
				}
			}
			override val initialViewState get() = Unit
			override fun onClosePopup() = Unit
		},
		true,
		1073741824,
		(64 * screenDensityFactor).toInt(),
	)
}
