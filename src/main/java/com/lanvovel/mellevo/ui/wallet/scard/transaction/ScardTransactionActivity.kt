/*
 * Shows a single card transaction on its own screen with white status and navigation bars. start()
 * turns the transaction into a Bundle, stores it under the "transaction" key in the intent extras
 * and launches the activity. initViewController reads the same key back, rebuilds the
 * ScardTransaction and gives it to ScardTransactionViewController, which draws the screen. The key
 * must be the same in both places.
 */
package com.lanvovel.mellevo.ui.wallet.scard.transaction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.scard.transaction.ScardTransaction
import com.lanvovel.mellevo.model.scard.transaction.ext.fromBundle
import com.lanvovel.mellevo.model.scard.transaction.ext.toBundle
import ic.android.storage.res.getResColorArgb
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.view.control.activity.ViewControlActivity
import ic.android.util.bundle.Bundle
import ua.mellevo.common.log.logDebug

class ScardTransactionActivity : ViewControlActivity() {

    override fun initStatusBarDecorMode() =
        ActivityDecorMode.Solid(
            color = getResColorArgb(R.color.white)
        )

    override fun initNavigationBarDecorMode() =
        ActivityDecorMode.Solid(
            color = getResColorArgb(R.color.white)
        )

    override fun initViewController(): ScardTransactionViewController {
        val bundle = intent?.extras ?: Bundle()
        // The !! throws if the extras have no "transaction" bundle, so launch this activity
        // through start() or with the same key and a bundle made by toBundle.
        val transactionBundle = bundle.getBundle("transaction")!!
        val transaction = ScardTransaction.fromBundle(transactionBundle)
        return ScardTransactionViewController(transaction = transaction)
    }

    companion object {

        fun start(context: Context, transaction: ScardTransaction) {
            // The mode is set to AddToCurrentTask here, so the when below adds no task flags and
            // the screen opens in the caller's task.
            val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
            val extras = Bundle(
                "transaction" to transaction.toBundle()
            )
            context.logDebug("ActivityNavigation") {
                "${ScardTransactionActivity::class.java.name} mode: $mode, extras: $extras"
            }
            val intent = Intent(context, ScardTransactionActivity::class.java)
            when (mode) {
                StartActivityMode.AddToCurrentTask -> {}
                // Open the screen in a separate task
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
