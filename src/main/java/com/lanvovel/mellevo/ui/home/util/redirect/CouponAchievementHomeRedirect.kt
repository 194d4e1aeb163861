/*
 * Redirect to a coupon achievement. go fetches the achievement through couponsApi. On success it
 * opens the achievement; when no such achievement exists it opens the coupon list. Both happen
 * only while the redirector is still open. Every other callback does nothing, so failures leave
 * the user where they are.
 */
package com.lanvovel.mellevo.ui.home.util.redirect

import android.os.Bundle
import com.lanvovel.mellevo.io.coupons.couponsApi
import ic.android.util.bundle.Bundle

class CouponAchievementHomeRedirect(val couponAchievementId: String) : HomeRedirect() {

    override fun go(redirector: HomeRedirector) {
        couponsApi.getCouponAchievement(
            couponAchievementId = couponAchievementId,
            onFinish = { /* Do nothing */ },
            onServerError = { /* Do nothing */ },
            onNetworkFailure = { /* Do nothing */ },
            onNotAuthorized = { /* Do nothing */ },
            onNoSuchAchievement = {
                if (redirector.isOpen()) {
                    redirector.goToCoupons()
                }
            },
            onSuccess = {
                if (redirector.isOpen()) {
                    redirector.goToCouponAchievement(couponAchievementId)
                }
            },
        )
    }

    override fun toBundle(): Bundle = Bundle(
        "type" to "CouponAchievement",
        KEY_ID to couponAchievementId
    )

    companion object {
        // toBundle and fromBundle share this key, so the two stay in step.
        private const val KEY_ID = "couponAchievementId"
        // Returns null instead of throwing when the id key is absent, so the caller must handle a
        // missing redirect.
        fun fromBundle(bundle: Bundle): HomeRedirect? =
            bundle.getString(KEY_ID)?.let { couponAchievementId ->
                CouponAchievementHomeRedirect(couponAchievementId = couponAchievementId)
            }
    }

}
