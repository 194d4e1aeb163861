/*
 * Redirect to a single coupon. go first checks the coupon through couponsApi, then opens it on
 * success or the coupon list when it does not exist, acting only if the redirector is still open.
 * Failure callbacks do nothing.
 */
package com.lanvovel.mellevo.ui.home.util.redirect

import android.os.Bundle
import com.lanvovel.mellevo.io.coupons.couponsApi
import ic.android.util.bundle.Bundle

class CouponHomeRedirect(val couponId: String) : HomeRedirect() {

    override fun go(redirector: HomeRedirector) {
        couponsApi.getCoupon(
            couponId = couponId,
            onFinish = { /* Do nothing */ },
            onServerError = { /* Do nothing */ },
            onNetworkFailure = { /* Do nothing */ },
            onNotAuthorized = { /* Do nothing */ },
            onNoSuchCoupon = {
                if (redirector.isOpen()) {
                    redirector.goToCoupons()
                }
            },
            onSuccess = {
                if (redirector.isOpen()) {
                    redirector.goToCoupon(couponId)
                }
            },
        )
    }

    override fun toBundle(): Bundle = Bundle(
        "type" to "Coupon",
        KEY_ID to couponId
    )

    companion object {
        private const val KEY_ID = "couponId"
        // Unlike the article and charity project readers, this returns null for a bundle without
        // "couponId" instead of throwing.
        fun fromBundle(bundle: Bundle): HomeRedirect? =
            bundle.getString(KEY_ID)?.let { couponId ->
                CouponHomeRedirect(couponId = couponId)
            }
    }

}
