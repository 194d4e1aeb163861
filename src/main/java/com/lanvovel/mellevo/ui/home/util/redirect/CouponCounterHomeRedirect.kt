/*
 * Redirect to a coupon counter that looks the counter up through couponsApi first. It opens the
 * counter on success or the coupon list when the counter does not exist, and only while the
 * redirector is open. Authorization, network and server failures are ignored.
 */
package com.lanvovel.mellevo.ui.home.util.redirect

import android.os.Bundle
import androidx.core.os.bundleOf
import com.lanvovel.mellevo.io.coupons.couponsApi

class CouponCounterHomeRedirect(val couponCounterId: String) : HomeRedirect() {

    override fun go(redirector: HomeRedirector) {
        couponsApi.getCouponCounter(
            couponCounterId = couponCounterId,
            onFinish = { /* Do nothing */ },
            onServerError = { /* Do nothing */ },
            onNetworkFailure = { /* Do nothing */ },
            onNotAuthorized = { /* Do nothing */ },
            onNoSuchCounter = {
                if (redirector.isOpen()) {
                    redirector.goToCoupons()
                }
            },
            onSuccess = {
                if (redirector.isOpen()) {
                    redirector.goToCouponCounter(couponCounterId)
                }
            },
        )
    }

    /**
     * Built with androidx bundleOf instead of the ic Bundle helper the other redirects use, but
     * with the same layout of type tag plus id.
     */
    override fun toBundle(): Bundle =
        bundleOf(
            "type" to "CouponCounter",
            KEY_ID to couponCounterId,
        )

    companion object {
        private const val KEY_ID = "couponCounterId"
        // The same KEY_ID is read back here; an absent id gives null instead of a crash.
        fun fromBundle(bundle: Bundle): HomeRedirect? =
            bundle.getString(KEY_ID)?.let { couponCounterId ->
                CouponCounterHomeRedirect(couponCounterId = couponCounterId)
            }
    }

}
