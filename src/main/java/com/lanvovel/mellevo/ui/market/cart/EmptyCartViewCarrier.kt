/*
 * Inflates the empty-cart layout and adds no open or state-update behaviour of its own.
 */
package com.lanvovel.mellevo.ui.market.cart

import com.lanvovel.mellevo.R
import ic.android.ui.viewcarrier.GenerativeViewCarrier

internal class EmptyCartViewCarrier : GenerativeViewCarrier.UnitState() {

	override fun initSubject() = inflateView(R.layout.market_cart_empty)
}
