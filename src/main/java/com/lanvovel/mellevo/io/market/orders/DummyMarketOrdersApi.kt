/*
 * Fakes the market orders backend. Each request posts a delayed runnable on the global handler
 * that, unless cancelled, calls onFinish and then onSuccess with 64 generated orders of four items
 * each. The returned OrdersCancelTask shares the request's cancellation flag through a setter
 * lambda, so cancelling both flips that flag and removes the pending runnable.
 */
package com.lanvovel.mellevo.io.market.orders

import com.lanvovel.mellevo.model.market.MarketOrder
import ic.android.util.handler.globalHandler
import ic.design.task.Task
import ic.ifaces.cancelable.Cancelable
import ic.struct.list.List
import ic.struct.list.editable.default_.DefaultEditableList
import ic.system.funs.getCurrentEpochTimeMs
import ic.util.time.Time
import java.math.BigDecimal

object DummyMarketOrdersApi : MarketOrdersApi {

    override fun getOrdersPortion(
        offset: Int,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (errorMessage: String) -> Unit,
        onSuccess: (orders: List<MarketOrder>) -> Unit,
    ): Cancelable {
        // Captured by both the runnable and the setter lambda below, so cancel() can mute a run
        // that has not yet checked it.
        var isCanceled = false
        val runnable = Runnable {
            // Checked when the post fires, so a cancel that lands earlier turns the whole delivery
            // into a no-op.
            if (!isCanceled) {
                onFinish()
                // onFinish runs before onSuccess. Both order times are read inside the runnable,
                // so they reflect delivery time, about 1024 ms after the request.
                onSuccess(
                    DefaultEditableList<MarketOrder>().apply {
                        // Ids run from 12345 for i = 0 to 12408 for i = 63, and orderNumberString
                        // and orderId repeat that number as text.
                        for (i in 0 until 64) {
                            add(
                                MarketOrder(
                                    id = 12345L + i,
                                    orderNumberString = "${12345L + i}",
                                    timestamp = Time(getCurrentEpochTimeMs()),
                                    timeToDeliver = Time(getCurrentEpochTimeMs()),
                                    address = "<order $i address>",
                                    type = 0,
                                    items = DefaultEditableList<MarketOrder.Item>().apply {
                                        // Quantity equals the item index, so each order's items
                                        // have quantities 0, 1, 2 and 3.
                                        for (j in 0 until 4) {
                                            add(
                                                MarketOrder.Item(
                                                    name = "<item $j name>",
                                                    quantity = j,
                                                    price = BigDecimal("123.45"),
                                                    ingredients = DefaultEditableList<String>().apply {
                                                        for (k in 0 until 4) add("<ingredient $k name>")
                                                    },
                                                    extraIngredients = DefaultEditableList<String>().apply {
                                                        for (k in 0 until 4) add("<ingredient $k name>")
                                                    }
                                                )
                                            )
                                        }
                                    },
                                    orderId = "${12345L + i}"
                                )
                            )
                        }
                    }
                )
            }
        }
        // Delivery is delayed by 1024 ms and runs on the thread that globalHandler serves.
        globalHandler.postDelayed(runnable, 1024L)
        return OrdersCancelTask(
            isCanceled = { isCanceled = it },
            runnable = runnable
        )
    }

    private class OrdersCancelTask(
        private val isCanceled: (Boolean) -> Unit,
        private val runnable: Runnable
    ) : Task {

        override fun cancel() {
            // Sets the flag first, then drops the pending post. Either step alone keeps the
            // callbacks from firing if the runnable has not started.
            isCanceled(true)
            globalHandler.removeCallbacks(runnable)
        }

    }

}
