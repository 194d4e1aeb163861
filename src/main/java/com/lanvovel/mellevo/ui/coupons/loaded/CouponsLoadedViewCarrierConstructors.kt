/*
 * Builds a CouponsLoadedViewCarrier from plain values and callbacks, so callers don't need to
 * subclass it. Each override on the returned object forwards to the matching argument: every read
 * of the four collections returns the instance that was passed in, and the two actions invoke the
 * given lambdas.
 */
package com.lanvovel.mellevo.ui.coupons.loaded

import com.lanvovel.mellevo.model.coupons.Coupon
import com.lanvovel.mellevo.model.coupons.CouponAchievement
import com.lanvovel.mellevo.model.coupons.CouponChance
import com.lanvovel.mellevo.model.coupons.CouponCounter

import ic.struct.collection.Collection

/**
 * The suppression allows a capitalized function name, so call sites read like a constructor of the
 * abstract type.
 */
@Suppress("FunctionName")
fun CouponsLoadedViewCarrier(
    setTopBarElevation: (Float) -> Unit,
    achievements: Collection<CouponAchievement>,
    chances: Collection<CouponChance>,
    counters: Collection<CouponCounter>,
    coupons: Collection<Coupon>,
    goToInviteFriend: () -> Unit
): CouponsLoadedViewCarrier {
    // Unqualified names inside the object resolve to the parameters above
    return object : CouponsLoadedViewCarrier() {

        override fun setTopBarElevation(elevation: Float) = setTopBarElevation(elevation)

        override val achievements get() = achievements

        override val chances get() = chances

        override val counters get() = counters

        override val coupons get() = coupons

        override fun goToInviteFriend() = goToInviteFriend()
    }
}
