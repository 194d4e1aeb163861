package com.lanvovel.mellevo.ui.home.util.redirect

import android.os.Bundle
import com.lanvovel.mellevo.io.coupons.CouponsApi
import ic.android.util.bundle.Bundle

class CouponHomeRedirect(val couponId: String) : HomeRedirect() {

    override fun go(redirector: HomeRedirector) {
        // Fetches the coupon only to check it exists; a missing one falls back to the coupon list.
        CouponsApi.getCoupon(
            id = couponId,
            doOnIoThread = { /* Do nothing */ },
            doOnParsingError = { /* Do nothing */ },
            doOnNoInternet = { /* Do nothing */ },
            doOnUnauthorized = { /* Do nothing */ },
            doOnNotExists = {
                if (redirector.isOpen()) {
                    redirector.goToCoupons()
                }
            },
            doOnResponse = {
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
        // Returns null instead of throwing when the id is missing; callers must handle that.
        fun fromBundle(bundle: Bundle): HomeRedirect? =
            bundle.getString(KEY_ID)?.let { couponId ->
                CouponHomeRedirect(couponId = couponId)
            }
    }

}
