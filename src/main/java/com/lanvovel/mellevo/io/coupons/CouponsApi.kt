/*
 * Declares callback-based coupon requests. One call loads achievements, chances, counters and
 * coupons together, and four calls each fetch a single item by id. Every call has separate
 * callbacks for network failure, missing authorization, a server error with log text, and success,
 * plus onFinish. The single-item calls also have a not-found callback. Only getCoupons returns
 * anything: a nullable Cancelable.
 */
package com.lanvovel.mellevo.io.coupons

import com.lanvovel.mellevo.model.coupons.Coupon
import com.lanvovel.mellevo.model.coupons.CouponAchievement
import com.lanvovel.mellevo.model.coupons.CouponChance
import com.lanvovel.mellevo.model.coupons.CouponCounter
import ic.ifaces.cancelable.Cancelable
import ic.struct.collection.Collection

interface CouponsApi {

    /**
     * A single success callback delivers all four collections together. Callers must handle a null
     * result instead of a Cancelable.
     */
    fun getCoupons(
        onFinish: () -> Unit,
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onServerError: (log: String) -> Unit,
        onSuccess: (
            couponAchievements: Collection<CouponAchievement>,
            couponChances: Collection<CouponChance>,
            couponCounters: Collection<CouponCounter>,
            coupons: Collection<Coupon>,
        ) -> Unit,
    ): Cancelable?

    fun getCoupon(
        couponId: String,
        onFinish: () -> Unit,
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onServerError: (log: String) -> Unit,
        onNoSuchCoupon: () -> Unit,
        onSuccess: (coupon: Coupon) -> Unit,
    )

    /**
     * Fetches one achievement by id. onNoSuchAchievement is the separate outcome for an id that
     * yields no achievement.
     */
    fun getCouponAchievement(
        couponAchievementId: String,
        onFinish: () -> Unit,
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onServerError: (log: String) -> Unit,
        onNoSuchAchievement: () -> Unit,
        onSuccess: (couponAchievement: CouponAchievement) -> Unit,
    )

    fun getCouponChance(
        couponChanceId: String,
        onFinish: () -> Unit,
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onServerError: (log: String) -> Unit,
        onNoSuchChance: () -> Unit,
        onSuccess: (couponChance: CouponChance) -> Unit,
    )

    /**
     * Fetches one counter by id. Its success value is a CouponCounter, and onNoSuchCounter is the
     * not-found outcome.
     */
    fun getCouponCounter(
        couponCounterId: String,
        onFinish: () -> Unit,
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onServerError: (log: String) -> Unit,
        onNoSuchCounter: () -> Unit,
        onSuccess: (couponChance: CouponCounter) -> Unit,
    )

}
