/*
 * Fetches a bonus transaction's details while a waiting popup is shown, then opens a popup that
 * BonusTransactionPopupViewCarrier renders. The waiting popup and request handles are local
 * variables captured both by the callbacks and by the returned Cancelable. That Cancelable lets
 * the caller dismiss the waiting popup and cancel the request together.
 */
package com.lanvovel.mellevo.ui.bonushistory.transactions.details

import android.app.Activity
import android.view.View
import android.widget.Toast
import com.lanvovel.mellevo.R.string.connectionFailure
import com.lanvovel.mellevo.io.bonuses.history.bonusHistoryApi
import com.lanvovel.mellevo.model.bonuses.BonusTransaction
import com.lanvovel.mellevo.ui.auth.startAuthActivity
import com.lanvovel.mellevo.ui.common.waiting.showWaitingPopup
import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.android.system.screenDensityFactor
import ic.android.ui.popup.PopupCarrier
import ic.android.ui.popup.showPopup
import ic.android.ui.viewcarrier.ViewCarrier
import ic.ifaces.cancelable.Cancelable
import ic.pattern.carrier.GenerativeCarrier
import ua.mellevo.common.log.logDebug

internal fun Activity.showBonusTransactionPopup(
    transaction: BonusTransaction,
): Cancelable {
    var waitingPopup: Cancelable? = showWaitingPopup()
    var getBonusTransactionsJob: Cancelable? = null
    getBonusTransactionsJob = bonusHistoryApi.getBonusTransactionDetails(
        transaction,
        {
            // This callback clears both handles and dismisses the waiting popup, so a later
            // cancel() on the returned object does nothing more.
            getBonusTransactionsJob = null
            waitingPopup!!.cancel()
            waitingPopup = null
        },
        {
            // finishAffinity closes this activity and the ones below it in the task before the
            // auth screen starts.
            finishAffinity()
            startAuthActivity()
        },
        {
            // On failure, only a long toast is shown and no details popup opens.
            val text = connectionFailure.getResString()
            logDebug { "text: \"$text\"" }
            Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
        },
        { message ->
            logDebug { "text: \"$message\"" }
            Toast.makeText(thisApp, message, Toast.LENGTH_LONG).show()
        },
        { transactionDetails ->
            showPopup(
                object : PopupCarrier<BonusTransaction.Details>() {
                    override fun initViewCarrier(): GenerativeCarrier<View, BonusTransaction.Details, ViewCarrier.Environment, *> =
                        BonusTransactionPopupViewCarrier()
                    // The popup starts from the fetched details, which the view carrier then
                    // renders.
                    override val initialViewState get() = transactionDetails
                    override fun onClosePopup() {}
                },
                true,
                0x40000000,
                (64 * screenDensityFactor).toInt(),
            )
        },
    )
    // Cancelling dismisses the waiting popup and cancels the request, and the null checks make
    // repeated calls do nothing.
    return object : Cancelable {
        override fun cancel() {
            waitingPopup?.cancel()
            waitingPopup = null
            getBonusTransactionsJob?.cancel()
            getBonusTransactionsJob = null
        }
    }
}
