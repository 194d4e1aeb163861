/*
 * Stateless redirect to the coupons list, saved in a bundle with type "Coupons" and dispatched to
 * HomeRedirector.goToCoupons.
 */
package com.lanvovel.mellevo.ui.home.util.redirect

import android.os.Bundle
import ic.android.util.bundle.Bundle

internal object CouponsHomeRedirect : HomeRedirect() {

    override fun toBundle() = Bundle(
        "type" to "Coupons",
    )

    override fun go(redirector: HomeRedirector) = redirector.goToCoupons()

}
