/*
 * Serves bonus history without any network access. Each request wraps the caller's callbacks in a
 * Runnable and posts it to the global handler with a delay of 1024. It then returns a Cancelable
 * that removes that same Runnable. When the Runnable runs, it calls onFinish first and then
 * onSuccess with generated data. The not-authorized, network-failure and server-error callbacks
 * are never invoked.
 */
package com.lanvovel.mellevo.io.bonushistory

import com.lanvovel.mellevo.model.BonusTransaction
import com.lanvovel.mellevo.model.Schedule
import com.lanvovel.mellevo.model.Station
import ic.android.util.geo.getLastKnownLocation
import ic.android.util.handler.getGlobalHandler
import ic.interfaces.cancelable.Cancelable
import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray
import ic.util.time.Time
import java.math.BigDecimal

// Fake implementation that delivers generated data after a short delay
object DummyBonusHistoryItem: BonusHistoryApi {

    /**
     * Only onFinish and onSuccess reach the runnable, so the error callbacks passed here are
     * dropped.
     */
    override fun getBonusHistory(
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: (List<BonusTransaction>) -> Unit
    ): Cancelable = BonusHistoryDelayedRunnable(
        onFinish = onFinish,
        onSuccess = onSuccess
    ).let { runnable ->
        getGlobalHandler().postDelayed(runnable, 1024)
        // The flag holds this exact runnable instance, so cancel removes only this pending
        // request; cancelling after it has run does nothing.
        BonusHistoryCancelFlag(runnable)
    }


    /**
     * Works like getBonusHistory, but also hands the transaction to the runnable so the details
     * refer to the requested transaction.
     */
    override fun getBonusTransactionDetails(
        transaction: BonusTransaction,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: (BonusTransaction.Details) -> Unit
    ): Cancelable = BonusTransactionDetailsDelayedRunnable(
        onFinish = onFinish,
        onSuccess = onSuccess,
        transaction = transaction
    ).let { runnable ->
        getGlobalHandler().postDelayed(runnable, 1024)
        BonusTransactionDetailsCancelFlag(runnable)
    }

    private class BonusHistoryDelayedRunnable(
        val onFinish: () -> Unit,
        val onSuccess: (List<BonusTransaction>) -> Unit
    ): Runnable {
        override fun run() {
            // onFinish runs before onSuccess, so callers get the finish signal before the data
            // arrives.
            onFinish()
            onSuccess(
                ListFromArray(
                    Array(64) {
                        // Builds 64 transactions with ids 0 to 63, and each station reuses its
                        // index as its id. All stations share the same fixed text, a schedule of
                        // 0:00 to 23:59 and the last known location, read when the runnable runs.
                        BonusTransaction(
                            it.toLong(),
                            Station(
                                it.toLong(),
                                "Region",
                                "City",
                                "Address in city",
                                BigDecimal(3.3),
                                "Station address",
                                getLastKnownLocation(),
                                null,
                                Schedule(open = "0:00", close = "23:59"),
                                null
                            ),
                            12345,
                            "name",
                            Time(System.currentTimeMillis())
                        )
                    }
                )
            )
        }
    }

    // Cancels by removing the pending callback from the handler
    private class BonusHistoryCancelFlag(
        private val runnable: Runnable
    ): Cancelable {
        override fun cancel() {
            getGlobalHandler().removeCallbacks(runnable)
        }
    }

    /**
     * Keeps the requested transaction so the result wraps it unchanged.
     */
    private class BonusTransactionDetailsDelayedRunnable(
        private val onFinish: () -> Unit,
        private val onSuccess: (BonusTransaction.Details) -> Unit,
        private val transaction: BonusTransaction
    ): Runnable {
        override fun run() {
            onFinish()
            // Builds eight items, i from 0 to 7. The third argument, 123 * (4 - i), falls from 492
            // at i = 0 to 0 at i = 4 and -369 at i = 7.
            val items = ListFromArray(
                Array(8) { i ->
                    BonusTransaction.Details.Item(
                        "Item name $i",
                        1234,
                        123 * (4 - i),
                        BigDecimal(2)
                    )
                }
            )
            onSuccess(
                BonusTransaction.Details(
                    transaction,
                    items
                )
            )
        }
    }

    /**
     * Unlike BonusHistoryCancelFlag this class is public, but it cancels the same way, by removing
     * only its own runnable.
     */
    class BonusTransactionDetailsCancelFlag(private val runnable: Runnable): Cancelable {
        override fun cancel() {
            getGlobalHandler().removeCallbacks(runnable)
        }
    }

}
