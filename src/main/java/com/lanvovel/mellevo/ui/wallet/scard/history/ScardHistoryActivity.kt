/*
 * Hosts the scard transaction history screen. Callers open it through start, which packs the card
 * number and the holder's names into intent extras. The activity reads them back through getters
 * and hands them, along with navigation callbacks, to a ScardHistoryViewController. Those
 * callbacks lead to authorization, card info or a single transaction.
 */
package com.lanvovel.mellevo.ui.wallet.scard.history

import android.content.Context
import android.content.Intent

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.scard.transaction.ScardTransaction
import com.lanvovel.mellevo.ui.auth.startAuthActivity
import com.lanvovel.mellevo.ui.wallet.scard.info.ScardInfoActivity
import com.lanvovel.mellevo.ui.wallet.scard.transaction.ScardTransactionActivity

import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.view.control.activity.ViewControlActivity
import ic.android.util.bundle.Bundle

import ua.mellevo.common.log.logDebug

class ScardHistoryActivity : ViewControlActivity() {

    companion object {

        /**
         * Any argument may be null, but the view controller built below unwraps scardNumber with
         * !!.
         */
        fun start(context: Context, scardNumber: String?, firstName: String?, lastName: String?) {
            val activityClass = ScardHistoryActivity::class.java
            // Fixed to AddToCurrentTask, so the when below adds no flags; only the StartInNewTask
            // branch would add NEW_TASK and MULTIPLE_TASK.
            val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
            val extras = Bundle(
                "firstName" to      firstName,
                "lastName" to       lastName,
                "scardNumber" to    scardNumber
            )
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
            // The keys here must match the getString keys the activity reads back.
            intent.putExtras(extras)
            context.startActivity(intent)
        }
    }

    override fun initStatusBarDecorMode() =
        ActivityDecorMode.Solid(getResColorArgb(R.color.white))

    override fun initNavigationBarDecorMode() =
        ActivityDecorMode.Solid(getResColorArgb(R.color.white))

    /**
     * Read on each access, returning null when the intent or its extras are absent.
     */
    private val firstName:  String? get() = intent?.extras?.getString("firstName")
    private val lastName:   String? get() = intent?.extras?.getString("lastName")
    private val scardNumber:String? get() = intent?.extras?.getString("scardNumber")

    private fun closeAndGoToAuthorization() {
        // Finishes this activity and those below it in the task with the same affinity before
        // opening authorization.
        finishAffinity()
        startAuthActivity(this)
    }

    private fun goToScardInfo() =
        ScardInfoActivity.start(this, scardNumber, firstName, lastName)

    private fun goToTransaction(transaction: ScardTransaction) =
        ScardTransactionActivity.start(this, transaction)

    /**
     * The getters are lambdas, so the controller reads the current intent extras each time it
     * asks.
     */
    override fun initViewController() =
        ScardHistoryViewController(
            getScardNumber =                    { scardNumber },
            getFirstName =                      { firstName },
            getLastName =                       { lastName },
            closeAndGoToAuthorization =         ::closeAndGoToAuthorization,
            goToScardInfo =                     ::goToScardInfo,
            goToTransaction =                   ::goToTransaction
        )
}
