/*
 * A ViewPager2 that shows CouponChance items, all of one item type, each through its own
 * CouponChanceItemViewCarrier. @JvmOverloads provides the constructors needed to declare it in
 * layouts.
 */
package com.lanvovel.mellevo.ui.coupons.chances

import android.content.Context
import android.util.AttributeSet

import com.lanvovel.mellevo.model.coupons.CouponChance

import ic.android.ui.view.pager2.CarrierViewPager2

class CouponChancesViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarrierViewPager2.NoTypes<CouponChance>(
    context = context,
    attrs = attrs,
    defStyleAttr = defStyleAttr
) {
    
    /**
     * There is a single item type, so the Unit parameter is ignored and a new carrier is created
     * on each call.
     */
    override fun generateItemViewCarrier(itemType: Unit) = CouponChanceItemViewCarrier()
    
}
