/*
 * Shows a station's product catalog, with its address above a row per category. onOpen wires the
 * select-station button, the row callbacks and the scroll-driven bar elevation. onSetState cancels
 * pending requests, clears the rows, sets the station id on the container, and starts the station
 * and category requests without waiting on either. onClose cancels both requests. Only
 * authorization failures are reported, while network and server errors are ignored and leave the
 * rows empty.
 */
package com.lanvovel.mellevo.ui.market.catalog

import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import android.widget.TextView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.market.catalog.productsCatalogApi
import com.lanvovel.mellevo.io.stations.stationsApi
import com.lanvovel.mellevo.model.products.ProductCategory

import ic.android.ui.view.control.gen.BaseGenerativeSetStateViewController
import ic.android.ui.view.scroll.ext.setDecorElevationHandler
import ic.gui.scroll.decorelevation.DecorElevationHandler
import ic.ifaces.cancelable.Cancelable
import ic.struct.collection.ext.copy.copyToList
import ic.struct.list.empty.EmptyList

abstract class MarketCatalogViewControler : BaseGenerativeSetStateViewController<MarketCatalogState>() {

    // Subject

    override fun initSubject(): View = LayoutInflater
        .from(environment.context)
        .inflate(R.layout.market_catalog, environment.parentView, false)

    // Views

    private val View.selectStationButton get() = findViewById<View>(R.id.selectStationButton)
    private val View.itemsContainerView get() = findViewById<MarketCatalogItemsContainerView>(R.id.itemsContainerView)
    private val View.scrollView get() = findViewById<ScrollView>(R.id.scrollView)
    private val View.stationAddressTextView get() = findViewById<TextView>(R.id.stationAddressTextView)

    // Abstract

    protected abstract fun onNotAuthorized()
    protected abstract fun goToSelectStation()

    protected abstract fun goToCategory(category: ProductCategory)

    protected abstract fun setTopBarElevation(elevation: Float)

    protected abstract fun setBottomBarElevation(elevation: Float)

    // View Controller

    override fun onOpen() = subject.run {

        selectStationButton.setOnClickListener { goToSelectStation() }

        itemsContainerView.run {
            onNotAuthorized = { this@MarketCatalogViewControler.onNotAuthorized() }
            goToCategory = { this@MarketCatalogViewControler.goToCategory(category = it) }
        }

        // Elevation values that the handler derives from scrolling are forwarded to the subclass.
        scrollView.setDecorElevationHandler(
            object : DecorElevationHandler(8f, 16f) {
                override fun setTopBarElevation(elevation: Float) =
                    this@MarketCatalogViewControler.setTopBarElevation(elevation = elevation)
                override fun setBottomBarElevation(elevation: Float) =
                    this@MarketCatalogViewControler.setBottomBarElevation(elevation = elevation)
            }
        )
    }

    // Cancellable

    private var getStationJob: Cancelable? = null
    private var getCategoriesJob: Cancelable? = null

    /**
     * onFinish callbacks also clear these handles, so a request that has already ended is not
     * cancelled here.
     */
    private fun cancelAllJobs() {
        getStationJob?.cancel()
        getStationJob = null
        getCategoriesJob?.cancel()
        getCategoriesJob = null
    }

    // State

    override fun onSetState(state: MarketCatalogState) = subject.run {

        // Cancelling first keeps replies meant for an earlier station from writing the address or
        // the rows after the state changes.
        cancelAllJobs()

        itemsContainerView.run {
            // Rows from the previous station are cleared at once, but the address text is not
            // cleared and keeps showing until the new station loads.
            setItems(EmptyList)
            // This is set before the categories arrive, so the new rows count cart items for this
            // station.
            stationId = state.stationId
        }

        getStationJob = stationsApi.getStationById(
            stationId = state.stationId,
            onFinish = { getStationJob = null },
            onNotAuthorized = ::onNotAuthorized,
            onServerError = {},
            onNetworkFailure = {},
            onSuccess = { station ->
                stationAddressTextView.text = station.fullAddress
            }
        )

        getCategoriesJob = productsCatalogApi.getCategories(
            stationId = state.stationId,
            onFinish = { getCategoriesJob = null },
            onNotAuthorized = ::onNotAuthorized,
            onNetworkFailure = {},
            onServerError = {},
            onSuccess = { categories ->
                itemsContainerView.setItems(categories.copyToList())
            }
        )
    }

    override fun onClose() = cancelAllJobs()
}
