/*
 * Redirect to the bonus history screen on a given tab, with the tab written into the bundle as a
 * string.
 */
package com.lanvovel.mellevo.ui.home.util.redirect

import android.os.Bundle
import com.lanvovel.mellevo.ui.bonushistory.BonusHistoryTab
import ic.android.util.bundle.Bundle

class BonusHistoryHomeRedirect(val tab: BonusHistoryTab) : HomeRedirect() {

    override fun go(redirector: HomeRedirector) {
        redirector.goToBonusHistory(tab)
    }

    override fun toBundle(): Bundle = Bundle(
        "type" to "BonusHistory",
        "tab" to when (tab) {
            BonusHistoryTab.Transactions -> "Transactions"
            BonusHistoryTab.Parties -> "Parties"
        }
    )

}
