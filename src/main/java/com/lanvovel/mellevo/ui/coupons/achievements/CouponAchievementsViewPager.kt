/*
 * Pager that shows CouponAchievement items, with each page built by a
 * CouponAchievementItemViewCarrier.
 */
package com.lanvovel.mellevo.ui.coupons.achievements

import android.content.Context
import android.util.AttributeSet

import com.lanvovel.mellevo.model.coupons.CouponAchievement

import ic.android.ui.view.pager2.CarrierViewPager2

class CouponAchievementsViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CarrierViewPager2.NoTypes<CouponAchievement>(context, attrs, defStyleAttr) {

    /**
     * The only item type is Unit, so every page uses the same carrier.
     */
    override fun generateItemViewCarrier(itemType: Unit) = CouponAchievementItemViewCarrier()

}
