/*
 * Wraps the market orders list layout so that a List of MarketOrder can be carrier state. Each
 * update passes the list to the inner MarketOrdersListView and keeps it so it can be snapshotted
 * until the carrier closes.
 */
package com.lanvovel.mellevo.ui.market.orders

import android.view.View

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.market.MarketOrder

import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.ifaces.cancelable.Cancelable
import ic.struct.list.List

internal class MarketOrdersListViewCarrier : GenerativeViewCarrier.UnitTransition<List<MarketOrder>>() {

    private var getOrdersJob: Cancelable? = null

    private var orders: List<MarketOrder>? = null

    override fun initSubject() = inflateView(R.layout.market_orders_list)

    private val ordersListView: MarketOrdersListView get() = subject.findViewById(R.id.ordersListView)

    private fun cancelAllJobs() {
        getOrdersJob?.cancel()
        getOrdersJob = null
    }

    override fun onUpdateState(subject: View, state: List<MarketOrder>, transition: Unit?) {
        cancelAllJobs()
        orders = state
        ordersListView.setItems(state)
    }

    /**
     * Throws if called before the first update or after onClose, because orders is null then.
     */
    override fun snapshotState(): List<MarketOrder> = orders!!

    override fun onClose() {
        cancelAllJobs()
        orders = null
    }

}
