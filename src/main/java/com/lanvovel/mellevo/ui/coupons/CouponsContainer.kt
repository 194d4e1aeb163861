/*
 * A CarrierLinearLayout over Coupon items, where each item is drawn by its own
 * CouponItemViewCarrier.
 */
package com.lanvovel.mellevo.ui.coupons

import android.content.Context
import android.util.AttributeSet

import com.lanvovel.mellevo.model.coupons.Coupon

import ic.android.ui.viewcarrier.CarrierLinearLayout

/**
 * The list of coupons on the loaded coupons screen, one CouponItemViewCarrier per coupon.
 */
class CouponsContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CarrierLinearLayout<Coupon>(context, attrs, defStyleAttr) {

    override fun generateItemController(): ItemController<*> {
        // Each call builds a new controller with its own carrier. onIndexChanged does nothing
        // because the item view does not depend on its position.
        return object : ItemController<CouponItemViewCarrier>() {

            private val viewCarrier = CouponItemViewCarrier()

            override fun getViewCarrier() = viewCarrier

            override fun onIndexChanged(index: Int) {}

        }
    }

}
