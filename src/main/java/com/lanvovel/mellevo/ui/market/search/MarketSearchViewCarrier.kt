/*
 * Runs a product search screen for a market. Text typed into the search field starts a product
 * search through productsApi once it has at least three characters, and the result area switches
 * between waiting, error, empty and list carriers depending on the outcome. Subclasses supply the
 * station, category and navigation callbacks, and the results list forwards its own callbacks back
 * to them. At most one search request is held in getProductsJob; it is cancelled on every text
 * change, state update and close, so only the latest query's request is kept. The text listener
 * exists only after onUpdateState has run.
 */
package com.lanvovel.mellevo.ui.market.search

import android.view.View
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.analytics.logAnalyticsMarketSearchCancelEvent
import com.lanvovel.mellevo.analytics.logAnalyticsMarketSearchInputEvent
import com.lanvovel.mellevo.io.market.products.productsApi
import com.lanvovel.mellevo.model.products.Product
import com.lanvovel.mellevo.ui.common.error.ErrorState
import com.lanvovel.mellevo.ui.common.error.ErrorViewCarrier
import com.lanvovel.mellevo.ui.common.waiting.WaitingViewCarrier
import ic.android.ui.view.edittext.EditText
import ic.android.ui.view.ext.requestFocusAndKeyboard
import ic.android.ui.view.text.TextView
import ic.android.ui.viewcarrier.CarrierView
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.ifaces.cancelable.Cancelable
import ic.struct.collection.Collection
import ic.struct.collection.ext.copy.copyToList
import ic.struct.collection.ext.count.isEmpty

abstract class MarketSearchViewCarrier() : GenerativeViewCarrier.UnitState() {

    override fun initSubject() = inflateView(R.layout.market_search).apply {

        findViewById<TextView>(R.id.cancelButton).run {

            setOnClickListener {

                logAnalyticsMarketSearchCancelEvent()

                onCancel()


            }

        }

    }

    protected abstract val stationId: Long

    protected abstract val categoryName: String

    protected abstract val categoryId: Long?

    protected abstract fun onCancel()

    protected abstract fun onNotAuthorized()

    protected abstract fun goToProduct(product: Product)

    /**
     * A single list carrier is reused for every successful search. It reads stationId and
     * categoryName through getters, so it sees the subclass's current values rather than values
     * captured when it was created.
     */
    private val resultsListViewCarrier = object : SearchResultsListViewCarrier() {

        override fun onNotAuthorized() =
            this@MarketSearchViewCarrier.onNotAuthorized()

        override fun goToProduct(product: Product) =
            this@MarketSearchViewCarrier.goToProduct(product)

        override val stationId get() =
            this@MarketSearchViewCarrier.stationId

        override val categoryName get() =
            this@MarketSearchViewCarrier.categoryName
    }

    /**
     * Handle of the search request in flight, or null when none runs. cancelAllJobs and onFinish
     * both reset it to null.
     */
    private var getProductsJob: Cancelable? = null

    private fun cancelAllJobs() {
        getProductsJob?.cancel()
        getProductsJob = null
    }

    override fun onUpdateState(
        subject: View,
        state: Unit,
        transition: Unit?
    ) {

        // Drops any request left from an earlier state and clears the result area, so the screen
        // starts with no results.
        cancelAllJobs()

        subject.findViewById<CarrierView>(R.id.searchContentCarrierView).run {
            close()
        }

        subject.findViewById<EditText>(R.id.searchTextField).run {

            setOnValueChangedAction { oldValue, newValue, userInput ->

                cancelAllJobs()

                // Logs the input event on every value change, including changes too short to
                // search.
                logAnalyticsMarketSearchInputEvent()

                // Queries shorter than three characters only clear the results and send no
                // request. For example, "ab" clears the results, while "abc" starts a search.
                if (newValue.length < 3) {

                    subject.findViewById<CarrierView>(R.id.searchContentCarrierView).run {
                        close()
                    }

                } else {

                    subject.findViewById<CarrierView>(R.id.searchContentCarrierView).run {
                        // The waiting indicator stays until one of the callbacks below replaces
                        // it.
                        setViewCarrier(WaitingViewCarrier())
                    }

                    // The handle is stored so that the next keystroke or onClose can cancel this
                    // request.
                    getProductsJob = productsApi.searchProducts(
                        stationId = this@MarketSearchViewCarrier.stationId,
                        categoryId = this@MarketSearchViewCarrier.categoryId,
                        searchQuery = newValue,
                        onFinish = {
                            getProductsJob = null
                        },
                        onNotAuthorized = {
                            onNotAuthorized()
                        },
                        onNetworkFailure = {
                            subject.findViewById<CarrierView>(R.id.searchContentCarrierView).run {
                                // A network failure and a server error both show ErrorViewCarrier
                                // and differ only in the ErrorState passed. The server error keeps
                                // the message it receives.
                                setViewCarrier(
                                    ErrorViewCarrier(),
                                    ErrorState.NetworkFailure,
                                )
                            }
                        },
                        onServerError = { message ->
                            subject.findViewById<CarrierView>(R.id.searchContentCarrierView).run {
                                setViewCarrier(
                                    ErrorViewCarrier(),
                                    ErrorState.ServerError(message),
                                )
                            }
                        },
                        onSuccess = { products: Collection<Product> ->
                            if (products.isEmpty()) {
                                // An empty result gets its own carrier instead of an empty list.
                                subject.findViewById<CarrierView>(R.id.searchContentCarrierView).run {
                                    setViewCarrier(
                                        EmptySearchResultsViewCarrier()
                                    )
                                }
                            } else {
                                subject.findViewById<CarrierView>(R.id.searchContentCarrierView).run {
                                    // The results are copied to a list before being handed to the
                                    // shared list carrier as its state.
                                    setViewCarrier(
                                        resultsListViewCarrier,
                                        products.copyToList()
                                    )
                                }
                            }
                        },
                    )
                }
            }
        }

    }

    override fun onResume() {
        subject.findViewById<EditText>(R.id.searchTextField).run {
            // Every resume puts focus back on the search field and brings up the keyboard.
            requestFocusAndKeyboard()
        }
    }

    override fun onClose() {

        // Cancels the pending request and then closes the result area, so nothing from this search
        // stays active after the carrier closes.
        cancelAllJobs()

        subject.findViewById<CarrierView>(R.id.searchContentCarrierView).run {
            close()
        }

    }

}
