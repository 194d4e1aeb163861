/*
 * Hosts the wallet screen as an activity that supplies a WalletViewController subclass and
 * implements its navigation callbacks by starting other activities, showing a modal or changing
 * window decor. The controller lives in one field, is handed to the base class through
 * initViewController, and has updateState called whenever a child activity reports a result. Both
 * system bars start solid white, and the controller can later set the bottom bar's elevation. The
 * injected EventTracker is used only when the top-up screen is opened.
 */
package com.lanvovel.mellevo.ui.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.payment.PaymentCard
import com.lanvovel.mellevo.res.Resource
import com.lanvovel.mellevo.ui.auth.startAuthActivity
import com.lanvovel.mellevo.ui.bonushistory.BonusHistoryTab
import com.lanvovel.mellevo.ui.bonushistory.startBonusHistoryActivity
import com.lanvovel.mellevo.ui.certs.ApplyCertificateActivity
import com.lanvovel.mellevo.ui.levelcard.addlevelcard.AddLevelCardActivity
import com.lanvovel.mellevo.ui.payment.addcard.AddPaymentCardActivity
import com.lanvovel.mellevo.ui.payment.card.PaymentCardActivity
import com.lanvovel.mellevo.ui.wallet.litrewalletempty.LitreWalletEmptyModal
import com.lanvovel.mellevo.ui.wallet.purse.info.PurseInfoActivity
import com.lanvovel.mellevo.ui.wallet.scard.history.ScardHistoryActivity
import com.lanvovel.mellevo.ui.wallet.scard.info.ScardInfoActivity
import com.lanvovel.mellevo.utils.Events
import ic.android.storage.prefs.Prefs
import ic.android.storage.prefs.ext.set
import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.view.control.activity.ViewControlActivity
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import ua.mellevo.common.log.logDebug
import ua.mellevo.feature.purse.refill.PurseRefillComposeActivity
import ua.mellevo.feature.purse.transfer.PurseTransferComposeActivity
import ua.mellevo.feature.transactions.history.TransactionsActivity
import ua.mellevo.platform.analytics.base.eventtracker.EventTracker
import kotlin.reflect.KClass
import android.app.Activity

class WalletActivity
    : ViewControlActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val activityClass = WalletActivity::class.java
            // The mode is fixed to AddToCurrentTask and the extras bundle is always empty, so the
            // intent gets no task flags and no extras.
            val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
            val extras = Bundle()
            // Logs the target class name, mode and extras under the "ActivityNavigation" tag
            // before the launch.
            context.logDebug("ActivityNavigation") {
                "${activityClass.name} mode: $mode, extras: $extras"
            }
            val intent = Intent(context, activityClass)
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

    // Built once at construction; each override launches from this@WalletActivity or the
    // controller's context.
    private val vc = object : WalletViewController() {
        override fun goToBonusHistory() {
            startBonusHistoryActivity(
                context = this@WalletActivity,
                startTab = BonusHistoryTab.Transactions
            )
        }

        override fun setBottomBarElevationPx(elevationPx: Int) {
            // Replaces the navigation bar decor with solid white at the given elevation, while the
            // initial decor from initNavigationBarDecorMode sets no elevation.
            navigationBarDecorMode = ActivityDecorMode.Solid(
                color = getResColorArgb(R.color.white),
                elevationPx = elevationPx
            )
        }

        override fun goToAddLevelCard() {
            AddLevelCardActivity.startForResult(this@WalletActivity)
        }

        override fun goToScardHistory(scardNumber: String, firstName: String, lastName: String) {
            ScardHistoryActivity.start(this@WalletActivity, scardNumber, firstName, lastName)
        }

        override fun goToScardInfo(scardNumber: String, firstName: String, lastName: String) {
            ScardInfoActivity.start(this@WalletActivity, scardNumber, firstName, lastName)
        }

        override fun goToPaymentCard(paymentCard: PaymentCard) {
            PaymentCardActivity.startForResult(this@WalletActivity, paymentCard)
        }

        override fun goToAddPaymentCard() {
            AddPaymentCardActivity.startForResult(this@WalletActivity)

            // Reset the stored activity code
            Prefs(Resource.ACTIVITY_CODE).set(Resource.ACTIVITY_CODE, "0")
            // The wallet closes right after launching, so unlike the other startForResult calls,
            // no wallet instance remains to receive this result.
            finish()
        }

        override fun goToApplyCertificate() {
            ApplyCertificateActivity.startForResult(this@WalletActivity)
        }

        override fun closeAllAndGoToAuthorization() {
            // finishAffinity closes this activity and those below it in the task that share its
            // affinity, and the auth screen is then started from this same activity.
            finishAffinity()
            startAuthActivity(this@WalletActivity)
        }

        override fun goToTopUp() {
            // runBlocking holds the calling thread until the suspending trackEvent returns, so the
            // event is recorded before the refill screen starts.
            runBlocking {
                eventTracker.trackEvent(Events.FUEL_WALLET_OPENED_WALLET.eventName)
            }
            PurseRefillComposeActivity.start(context)
        }

        override fun goToTransfer(isPurseEmpty: Boolean) {
            // An empty purse shows LitreWalletEmptyModal, tagged "PurseEmpty", instead of the
            // transfer screen. The hard cast throws if the context is not an Activity, and the as?
            // cast skips the modal if it is not an AppCompatActivity.
            if (isPurseEmpty) {
                logDebug { "activity: ${context as Activity}" }
                val activity = context as Activity
                (activity as? AppCompatActivity)?.let {
                    LitreWalletEmptyModal()
                        .show(it.supportFragmentManager, "PurseEmpty")
                }
            } else {
                PurseTransferComposeActivity.start(context)
            }
        }

        override fun goToPurseInfo() {
            PurseInfoActivity.start(context, true)
        }

        override fun goToHistory() {
            TransactionsActivity.start(context, true)
        }
    }

    // Resolved lazily from Koin on first access, which happens on the first goToTopUp.
    private val eventTracker by inject<EventTracker>()

    override fun initStatusBarDecorMode(): ActivityDecorMode.Solid =
        ActivityDecorMode.Solid(
            color = getResColorArgb(R.color.white)
        )

    override fun initNavigationBarDecorMode(): ActivityDecorMode.Solid =
        ActivityDecorMode.Solid(
            color = getResColorArgb(R.color.white)
        )

    override fun initViewController(): WalletViewController =
        vc

    // Every child result calls updateState, whatever the returning activity class or bundle
    // contents.
    override fun onActivityResult(activityClass: KClass<out Activity>, result: Bundle) {
        vc.updateState()
    }
}
