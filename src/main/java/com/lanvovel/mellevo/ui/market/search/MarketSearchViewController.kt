/*
 * Runs the search popup. Each text change cancels the pending request and either clears the
 * content area or starts a product search. The search's callbacks swap the content area between
 * the waiting, error, empty and results views. getProductsJob holds the pending request so that
 * new input or closing the popup can cancel it. Subclasses supply the station, the category and
 * the navigation callbacks.
 */
package com.lanvovel.mellevo.ui.market.search

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.analytics.logAnalyticsMarketSearchCancelEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsMarketSearchInputEvent
import com.lanvovel.mellevo.io.market.products.productsApi
import com.lanvovel.mellevo.model.products.Product
import com.lanvovel.mellevo.ui.common.error.ErrorState
import com.lanvovel.mellevo.ui.common.error.ErrorViewCarrier
import com.lanvovel.mellevo.ui.common.waiting.WaitingViewCarrier

import ic.android.ui.activity.ext.keyboard.hideKeyboard
import ic.android.ui.popup.AndroidPopupScope
import ic.android.ui.view.control.gen.BaseGenerativeViewControllerWithEnv
import ic.android.ui.view.edittext.EditText
import ic.android.ui.view.ext.requestFocusAndKeyboard
import ic.android.ui.viewcarrier.CarrierView
import ic.ifaces.action.action1.Action1
import ic.ifaces.cancelable.Cancelable
import ic.ifaces.hascount.HasCount
import ic.ifaces.pausable.Pausable
import ic.struct.collection.ext.copy.copyToList

internal abstract class MarketSearchViewController : BaseGenerativeViewControllerWithEnv<AndroidPopupScope>(), Pausable {

    /**
     * Passing false leaves the view unattached; parentView only supplies layout parameters for the
     * inflated root.
     */
    override fun initSubject(): View = LayoutInflater.from(environment.context).inflate(R.layout.market_search, environment.parentView, false)

    /**
     * These getters look the view up by id on each access rather than caching it.
     */
    private val cancelButton: View get() = subject.findViewById(R.id.cancelButton)
    private val searchContentCarrierView: CarrierView get() = subject.findViewById(R.id.searchContentCarrierView)
    private val searchTextField: EditText get() = subject.findViewById(R.id.searchTextField)

    override fun onOpen() {
        cancelButton.setOnClickListener {
            logAnalyticsMarketSearchCancelEvent()
            environment.closePopup()
        }
        // The earlier request is cancelled first, so only the latest query's request stays
        // pending.
        searchTextField.setOnValueChangedAction { _, value, _ ->
            cancelAllJobs()
            logAnalyticsMarketSearchInputEvent()
            // Typing "ab" closes the content area, while typing "abc" shows the waiting view and
            // starts a search.
            if (value.length < 3) {
                searchContentCarrierView.close()
            } else {
                searchContentCarrierView.setViewCarrier(WaitingViewCarrier())
                // The reference is kept so later input or closing can cancel it, and one callback
                // sets it back to null.
                getProductsJob = productsApi.searchProducts(
                    stationId,
                    categoryId,
                    value,
                    { getProductsJob = null },
                    ::onNotAuthorized,
                    { searchContentCarrierView.setViewCarrier(ErrorViewCarrier(), ErrorState.NetworkFailure) },
                    { message -> searchContentCarrierView.setViewCarrier(ErrorViewCarrier(), ErrorState.ServerError(message)) },
                    { products ->
                        // Counts the items one by one when the collection doesn't know its size
                        val count = if (products is HasCount) products.count else {
                            // This is a Long, like HasCount.count, so both branches give the when
                            // below one type.
                            var result = 0L
                            products.forEach(object : Action1<Product> {
                                override fun run(arg: Product) {
                                    result++
                                }
                            })
                            result
                        }
                        // Any count except zero copies the products into a list, because the
                        // results carrier takes a List<Product> as its state.
                        when (count) {
                            0L -> searchContentCarrierView.setViewCarrier(EmptySearchResultsViewCarrier())
                            else -> searchContentCarrierView.setViewCarrier(resultsListViewCarrier, products.copyToList())
                        }
                    },
                )
            }
        }
    }

    private var getProductsJob: Cancelable? = null

    /**
     * Does nothing if no request is pending.
     */
    private fun cancelAllJobs() {
        getProductsJob?.cancel()
        getProductsJob = null
    }

    /**
     * One instance is reused for every search and forwards its callbacks and values to this
     * controller's abstract members.
     */
    private val resultsListViewCarrier = object : SearchResultsListViewCarrier() {

        override fun onNotAuthorized() {
            this@MarketSearchViewController.onNotAuthorized()
        }

        override fun goToProduct(product: Product) {
            this@MarketSearchViewController.goToProduct(product = product)
        }

        override val categoryName get() = this@MarketSearchViewController.categoryName
        override val stationId get() = this@MarketSearchViewController.stationId
    }

    override fun resume() {
        searchTextField.requestFocusAndKeyboard()
    }

    override fun pause() {}

    /**
     * Cancels the pending request before closing the content area, so nothing keeps loading after
     * the popup is gone.
     */
    override fun onClose() {
        (environment.context as Activity).hideKeyboard()
        cancelAllJobs()
        searchContentCarrierView.close()
    }

    protected abstract fun onNotAuthorized()

    protected abstract val categoryName: String

    protected abstract val stationId: Long

    protected abstract val categoryId: Long?

    protected abstract fun goToProduct(product: Product)

}
