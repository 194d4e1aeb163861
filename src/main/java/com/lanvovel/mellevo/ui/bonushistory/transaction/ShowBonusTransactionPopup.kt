/*
 * Opens a waiting popup, asks bonusHistoryApi for a transaction's details and reacts through five
 * callbacks. One closes the waiting popup and clears the job, one restarts at the auth screen, two
 * show toasts, and one opens the details popup. The caller gets back a Cancelable that closes the
 * waiting popup and cancels the request. Both of these are held in captured local variables that
 * the callbacks also reset.
 */
package com.lanvovel.mellevo.ui.bonushistory.transaction

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.activity.AuthActivity_
import com.lanvovel.mellevo.io.bonushistory.bonusHistoryApi
import com.lanvovel.mellevo.model.BonusTransaction
import com.lanvovel.mellevo.ui.common.waiting.showWaitingPopup

import ic.android.application.BaseApplication
import ic.android.storage.res.getResString
import ic.android.ui.activity.ext.nav.StartActivityMode
import ic.android.ui.popup.PopupCarrier
import ic.android.ui.popup.activity.showPopup
import ic.android.ui.viewcarrier.ViewCarrier
import ic.android.util.units.screenDensity
import ic.interfaces.cancelable.Cancelable
import ic.pattern.carrier.GenerativeCarrier
import ic.util.log.LogLevel
import ic.util.log.Logger

import android.view.View

fun Activity.showBonusTransactionPopup(transaction: BonusTransaction): Cancelable {

    var waitingPopup: ic.ifaces.cancelable.Cancelable? = showWaitingPopup()
    var getBonusTransactionsJob: Cancelable? = null

    getBonusTransactionsJob = bonusHistoryApi.getBonusTransactionDetails(
        transaction,
        {
            getBonusTransactionsJob = null
            waitingPopup!!.cancel()
            waitingPopup = null
        }, {
            // Closes this activity and the ones below it that share its affinity, then starts
            // AuthActivity_ with an empty extras bundle.
            finishAffinity()
            val mode: StartActivityMode = StartActivityMode.AddToCurrentTask
            val intent = Intent(this, AuthActivity_::class.java)
            if (mode != StartActivityMode.AddToCurrentTask && mode == StartActivityMode.StartInNewTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            }
            intent.putExtras(Bundle())
            startActivity(intent)
        }, {
            // The toast uses the application instance as its context. The log message is only
            // built when Debug level is enabled.
            val text = R.string.connectionFailure.getResString()
            val logger = Logger.global
            val level: LogLevel = LogLevel.Debug
            if (logger.isLogLevelEnabled(level)) {
                logger.implementLog(level, "showToast", "text: \"$text\"")
            }
            Toast.makeText(BaseApplication.instance, text, Toast.LENGTH_LONG).show()
        }, { text ->
            val logger = Logger.global
            // Same logging and toast as the callback above, but with the text supplied by the API.
            val level: LogLevel = LogLevel.Debug
            if (logger.isLogLevelEnabled(level)) {
                logger.implementLog(level, "showToast", "text: \"$text\"")
            }
            Toast.makeText(BaseApplication.instance, text, Toast.LENGTH_LONG).show()
        }, { transactionDetails ->
            showPopup(
                object : PopupCarrier<BonusTransaction.Details>() {
                    // The popup carrier renders the fetched details as its initial state. The last
                    // showPopup argument converts 64 density-independent units to pixels, for
                    // example 128 at density 2.0.
                    override fun initViewCarrier(): GenerativeCarrier<View, BonusTransaction.Details, ViewCarrier.Environment, *> = BonusTransactionPopupViewCarrier()
                    override val initialViewState get() = transactionDetails
                    override fun onClosePopup() {}
                },
                true,
                0x40000000,
                (64 * screenDensity).toInt()
            )
        }
    )

    // Both variables are set to null after cancelling. A repeated call, or a call after the
    // callbacks have already cleared them, therefore does nothing.
    return object : Cancelable {
        override fun cancel() {
            waitingPopup?.cancel()
            waitingPopup = null

            getBonusTransactionsJob?.cancel()
            getBonusTransactionsJob = null
        }
    }
}
