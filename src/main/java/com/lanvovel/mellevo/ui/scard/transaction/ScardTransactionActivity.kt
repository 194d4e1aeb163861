/*
 * Shows one scard transaction on its own screen. start packs the transaction into a nested Bundle
 * under the "transaction" key and launches the activity. initViewController unpacks that same key
 * and hands the transaction to ScardTransactionViewController. The status and navigation bars are
 * painted solid white.
 */
package com.lanvovel.mellevo.ui.scard.transaction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.scard.transaction.ScardTransaction
import com.lanvovel.mellevo.model.scard.transaction.ext.fromBundle
import com.lanvovel.mellevo.model.scard.transaction.ext.toBundle
import ic.android.application.BaseApplication
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.view.control.activity.ViewControlActivity

class ScardTransactionActivity : ViewControlActivity() {

    override fun initStatusBarDecorMode() = ActivityDecorMode.Solid(
        BaseApplication.instance.resources.getColor(R.color.white)
    )

    override fun initNavigationBarDecorMode() = ActivityDecorMode.Solid(
        BaseApplication.instance.resources.getColor(R.color.white)
    )

    /**
     * Missing extras fall back to an empty Bundle, but a missing "transaction" entry still fails
     * at the !! with a NullPointerException.
     */
    override fun initViewController(): ScardTransactionViewController {
        val transaction = ScardTransaction.fromBundle(
            (intent.extras ?: Bundle()).getBundle("transaction")!!
        )
        return ScardTransactionViewController(
            transaction = transaction
        )
    }

    companion object {

        fun start(context: Context, transaction: ScardTransaction) {
            // With the mode set to AddToCurrentTask, the intent gets no task flags and the
            // activity joins the caller's task.
            val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
            // The "transaction" key must match the one read in initViewController, or the activity
            // fails on creation.
            val bundle = ic.android.util.bundle.Bundle(
                "transaction" to transaction.toBundle()
            )
            val intent = Intent(context, ScardTransactionActivity::class.java)
            when (mode) {
                StartActivityMode.AddToCurrentTask -> {}
                StartActivityMode.StartInNewTask -> {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                }
                else -> {}
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

    }

}
