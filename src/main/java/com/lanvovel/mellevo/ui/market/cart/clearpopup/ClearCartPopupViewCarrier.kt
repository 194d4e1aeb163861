/*
 * Popup body with two buttons: clear asks cartApi to empty the cart for the subclass's stationId,
 * and cancel only closes. The subclass supplies the station id and both hooks.
 */
package com.lanvovel.mellevo.ui.market.cart.clearpopup

import android.view.View
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.market.cart.cartApi
import ic.android.ui.viewcarrier.GenerativeViewCarrier

internal abstract class ClearCartPopupViewCarrier: GenerativeViewCarrier.UnitState() {

	override fun initSubject() = inflateView(R.layout.market_cart_clear_popup)

	private val clearCartButton: View get() = subject.findViewById(R.id.clearCartButton)
	private val cancelButton: View get() = subject.findViewById(R.id.cancelButton)

	protected abstract val stationId: Long
	protected abstract fun onCartChanged()
	protected abstract fun closePopup()

	override fun onOpen(subject: View) {
		clearCartButton.setOnClickListener {
			// Only the last of the five callbacks acts: it runs the cart-change hook before
			// closing. The other four are empty, so the popup stays open.
			cartApi.clearCart(
				stationId,
				{},
				{},
				{},
				{},
				{
					onCartChanged()
					closePopup()
				},
			)
		}
		cancelButton.setOnClickListener {
			closePopup()
		}
	}
}
