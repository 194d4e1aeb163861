/*
 * Hosts the bonus history screen with solid white status and navigation bars. It picks the
 * starting tab from the launch intent and hands it to an inline view controller. That controller
 * calls back into the activity to restyle the navigation bar's elevation or to leave for
 * authorization.
 */
package com.lanvovel.mellevo.ui.bonushistory

import android.os.Bundle
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.ui.auth.startAuthActivity
import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.view.control.activity.ViewControlActivity
import ic.gui.dim.dp.screenDensityFactor

internal class BonusHistoryActivity : ViewControlActivity() {

    override fun initStatusBarDecorMode() = ActivityDecorMode.Solid(
        color = getResColorArgb(R.color.white),
    )

    override fun initNavigationBarDecorMode() = ActivityDecorMode.Solid(
        color = getResColorArgb(R.color.white),
    )

    override fun initViewController(): BonusHistoryViewController {
        val extras = intent?.extras ?: Bundle()
        // The tab extra is matched by exact name, and any unknown string falls back to
        // Transactions: "Parties" opens Parties, "Rewards" opens Transactions.
        val tab = when (extras.getString("tab")!!) {
            "Transactions" -> BonusHistoryTab.Transactions
            "Parties" -> BonusHistoryTab.Parties
            else -> BonusHistoryTab.Transactions
        }

        return object : BonusHistoryViewController(
            initialTab = tab,
        ) {
            /**
             * Elevation arrives in dp and is scaled to whole pixels, so 4dp at a factor of 2.75
             * gives 11px. Infinities map to the Int extremes.
             */
            override fun setBottomBarElevation(elevation: Float) {
                navigationBarDecorMode = ActivityDecorMode.Solid(
                    color = getResColorArgb(R.color.white),
                    elevationPx = when (elevation) {
                        Float.NEGATIVE_INFINITY -> Int.MIN_VALUE
                        Float.POSITIVE_INFINITY -> Int.MAX_VALUE
                        else -> (elevation * screenDensityFactor).toInt()
                    },
                )
            }

            /**
             * Closing the whole affinity first leaves no screen behind the authorization activity
             * to return to.
             */
            override fun goToAuthorization() {
                finishAffinity()
                startAuthActivity(context = this@BonusHistoryActivity)
            }
        }
    }
}
