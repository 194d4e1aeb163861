/*
 * A stateless singleton, stored in a bundle tagged "PurseBalance", that opens the purse balance
 * screen through the redirector.
 */
package com.lanvovel.mellevo.ui.home.util.redirect

import android.os.Bundle
import ic.android.util.bundle.Bundle

object PurseBalanceRedirect: HomeRedirect() {

    override fun toBundle() = Bundle(
        "type" to "PurseBalance"
    )

    override fun go(redirector: HomeRedirector) {
        redirector.goToPurseBalance()
    }
}
