/*
 * Runs the purse info screen, which hands a PurseInfoViewController four navigation callbacks,
 * each bound to a private method here that finishes this screen, opens another one, or both.
 * Analytics events are recorded synchronously when the screen is created and before refill opens.
 * The companion start method builds the launch intent with a from_wallet extra.
 */
package com.lanvovel.mellevo.ui.wallet.purse.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.ui.auth.startAuthActivity
import com.lanvovel.mellevo.utils.Events
import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.view.control.activity.ViewControlActivity
import ic.android.util.bundle.Bundle
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import ua.mellevo.common.log.logDebug
import ua.mellevo.feature.purse.refill.PurseRefillComposeActivity
import ua.mellevo.feature.transactions.history.TransactionsActivity
import ua.mellevo.platform.analytics.base.eventtracker.EventTracker

class PurseInfoActivity : ViewControlActivity() {

    private val eventTracker: EventTracker by inject()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // runBlocking holds onCreate until trackEvent returns, so the event is recorded before
        // setup continues on the main thread.
        runBlocking {
            eventTracker.trackEvent(Events.FUEL_WALLET_BALANCE.eventName)
        }
    }

    override fun initStatusBarDecorMode() = ActivityDecorMode.Solid(getResColorArgb(R.color.white))

    override fun initNavigationBarDecorMode() = ActivityDecorMode.Solid(getResColorArgb(R.color.white))

    override fun initViewController() = PurseInfoViewController(
        closeAndGoToAuthorization = this::closeAndGoToAuthorization,
        goToTransactions = this::goToTransactions,
        closeDueToError = this::closeDueToError,
        goToRefill = this::goToRefill
    )

    /**
     * Only finishes this screen and opens nothing else, so the user lands on whatever was below
     * it.
     */
    private fun closeDueToError() = finish()

    private fun closeAndGoToAuthorization() {
        // finishAffinity runs first so this screen and those below it with the same affinity are
        // gone, and back from auth cannot return into them.
        finishAffinity()
        startAuthActivity()
    }

    private fun goToTransactions() {
        TransactionsActivity.start(this, false)
        // Finishing after the start removes this screen from the back stack, so back from
        // transactions skips it.
        finish()
    }

    private fun goToRefill() {
        runBlocking {
            eventTracker.trackEvent(Events.FUEL_WALLET_OPENED_INFO_WALLET.eventName)
        }
        // This screen is not finished here, so back from refill returns to it.
        PurseRefillComposeActivity.start(context = this)
    }

    companion object Companion {
        fun start(context: Context, fromWallet: Boolean) {
            // With the mode set to AddToCurrentTask, the when below adds no flags and the activity
            // opens in the caller's task.
            val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
            val extras = Bundle("from_wallet" to fromWallet)
            context.logDebug("ActivityNavigation") {
                "${PurseInfoActivity::class.java.name} mode: $mode, extras: $extras"
            }
            val intent = Intent(context, PurseInfoActivity::class.java)
            when (mode) {
                StartActivityMode.AddToCurrentTask -> {}
                StartActivityMode.StartInNewTask -> {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                }
            }
            intent.putExtras(extras)
            context.startActivity(intent)
        }
    }
}
