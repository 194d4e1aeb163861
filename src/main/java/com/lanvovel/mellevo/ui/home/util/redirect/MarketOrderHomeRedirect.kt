/*
 * Home redirect to the market orders screen. It is stored as a Bundle tagged with type MarketOrder
 * and its orderId, and fromBundle rebuilds it from that Bundle.
 */
package com.lanvovel.mellevo.ui.home.util.redirect

import android.os.Bundle

import ic.android.util.bundle.Bundle

class MarketOrderHomeRedirect(
    val orderId: Long
):
    HomeRedirect() {

    override fun go(redirector: HomeRedirector) {
        redirector.goToMarketOrders()
    }

    override fun toBundle(): Bundle {
        return Bundle(
            "type" to "MarketOrder",
            "orderId" to orderId,
        )
    }

    companion object {
        fun fromBundle(bundle: Bundle): MarketOrderHomeRedirect {
            return MarketOrderHomeRedirect(
                orderId = (if (bundle.containsKey("orderId")) bundle.getLong("orderId") else null)!!,
            )
        }
    }
}
