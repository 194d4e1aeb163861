/*
 * Stateless redirect to the lottery screen, saved with type "Lottery" and dispatched to
 * HomeRedirector.goToLottery.
 */
package com.lanvovel.mellevo.ui.home.util.redirect

import android.os.Bundle
import ic.android.util.bundle.Bundle

internal object LotteryHomeRedirect : HomeRedirect() {

    override fun toBundle() = Bundle(
        "type" to "Lottery",
    )

    override fun go(redirector: HomeRedirector) = redirector.goToLottery()

}
