/*
 * Loads a portion of market orders when opened and swaps a CarrierView's content between waiting,
 * error, empty and list carriers according to the outcome. The request's Cancelable is kept in
 * getOrdersJob, so reopening or closing cancels a request still in flight. The first callback
 * clears that field. Host behaviour for bar elevation, authorization failure and catalog
 * navigation is left abstract.
 */
package com.lanvovel.mellevo.ui.market.orders

import android.view.LayoutInflater
import android.view.View

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.market.orders.marketOrdersApi
import com.lanvovel.mellevo.ui.common.error.ErrorState
import com.lanvovel.mellevo.ui.common.error.ErrorViewCarrier
import com.lanvovel.mellevo.ui.common.waiting.WaitingViewCarrier

import ic.android.ui.view.control.gen.BaseGenerativeViewController
import ic.android.ui.view.scope.AndroidViewScope
import ic.android.ui.viewcarrier.CarrierView
import ic.ifaces.cancelable.Cancelable

internal abstract class MarketOrdersViewCarrier : BaseGenerativeViewController() {

    protected abstract fun setTopBarElevationPx(elevationPx: Int)
    protected abstract fun setBottomBarElevationPx(elevationPx: Int)
    protected abstract fun onNotAuthorized()
    protected abstract fun goToCatalog()

    override fun initSubject(): View {
        val context = environment.context
        val parentView = environment.parentView
        return LayoutInflater.from(context).inflate(R.layout.market_orders, parentView, false)
    }

    private val ordersCarrierView get() =
        subject.findViewById<CarrierView>(R.id.ordersCarrierView)

    private var getOrdersJob: Cancelable? = null

    private fun cancelAllJobs() {
        getOrdersJob?.cancel()
        getOrdersJob = null
    }

    override fun onOpen() {
        // Cancelling first means a repeated onOpen never leaves two requests writing into the same
        // CarrierView.
        cancelAllJobs()
        ordersCarrierView.setViewCarrier(WaitingViewCarrier())
        // Passes 0 as the portion argument. Network failure and server errors each map to their
        // own ErrorState on the error carrier. A result of length 0 shows the empty-state carrier,
        // whose catalog action is routed to this class. Any other length shows the list carrier
        // with the orders as its state.
        getOrdersJob = marketOrdersApi.getOrdersPortion(
            0,
            { getOrdersJob = null },
            ::onNotAuthorized,
            { ordersCarrierView.setViewCarrier(ErrorViewCarrier(), ErrorState.NetworkFailure) },
            { message -> ordersCarrierView.setViewCarrier(ErrorViewCarrier(), ErrorState.ServerError(message)) },
            { orders ->
                if (orders.length == 0L) {
                    ordersCarrierView.setViewCarrier(object : MarketOrdersEmptyViewCarrier() {
                        override fun goToCatalog() = this@MarketOrdersViewCarrier.goToCatalog()
                    })
                } else {
                    ordersCarrierView.setViewCarrier(MarketOrdersListViewCarrier(), orders)
                }
            }
        )
    }

    override fun onClose() {
        cancelAllJobs()
    }

}
