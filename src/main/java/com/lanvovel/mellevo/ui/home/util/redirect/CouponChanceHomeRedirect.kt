/*
 * Redirect to a coupon chance that checks the chance through couponsApi before navigating. A
 * successful lookup opens the chance; a missing chance falls back to the coupon list. Either path
 * runs only while the redirector is open, and errors are ignored.
 */
package com.lanvovel.mellevo.ui.home.util.redirect

import android.os.Bundle
import com.lanvovel.mellevo.io.coupons.couponsApi
import ic.android.util.bundle.Bundle

class CouponChanceHomeRedirect(val couponChanceId: String) : HomeRedirect() {

    override fun go(redirector: HomeRedirector) {
        couponsApi.getCouponChance(
            couponChanceId = couponChanceId,
            onFinish = { /* Do nothing */ },
            onServerError = { /* Do nothing */ },
            onNetworkFailure = { /* Do nothing */ },
            onNotAuthorized = { /* Do nothing */ },
            onNoSuchChance = {
                if (redirector.isOpen()) {
                    redirector.goToCoupons()
                }
            },
            onSuccess = {
                if (redirector.isOpen()) {
                    redirector.goToCouponChance(couponChanceId)
                }
            },
        )
    }

    override fun toBundle(): Bundle = Bundle(
        "type" to "CouponChance",
        KEY_ID to couponChanceId
    )

    companion object {
        // One constant serves both the write in toBundle and the read in fromBundle.
        private const val KEY_ID = "couponChanceId"
        // A bundle without the id yields null rather than an exception.
        fun fromBundle(bundle: Bundle): HomeRedirect? =
            bundle.getString(KEY_ID)?.let { couponChanceId ->
                CouponChanceHomeRedirect(couponChanceId = couponChanceId)
            }
    }

}
