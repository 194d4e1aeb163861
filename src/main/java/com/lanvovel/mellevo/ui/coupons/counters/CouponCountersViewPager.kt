/*
 * A horizontal ViewPager2 of CouponCounter items with a single item type. Each page is built by a
 * new CouponCounterItemViewCarrier.
 */
package com.lanvovel.mellevo.ui.coupons.counters

import android.content.Context
import android.util.AttributeSet

import com.lanvovel.mellevo.model.coupons.CouponCounter

import ic.android.ui.view.pager2.CarrierViewPager2

class CouponCountersViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarrierViewPager2.NoTypes<CouponCounter>(context, attrs, defStyleAttr) {

    override fun generateItemViewCarrier(itemType: Unit) = CouponCounterItemViewCarrier()
}
