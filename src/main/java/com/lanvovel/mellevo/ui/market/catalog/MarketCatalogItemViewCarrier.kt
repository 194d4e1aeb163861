/*
 * Binds one product category to a catalog row, filling in the image, the name, a product count
 * with its plural-form word and an asynchronous count of this category's items in the cart at the
 * subclass's station. Every state update cancels any pending cart request before it starts a new
 * one, and closing cancels it as well. This keeps a reused row from being written by a reply meant
 * for an earlier category.
 */
package com.lanvovel.mellevo.ui.market.catalog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.analytics.logAnalyticsMarketNameEvent
import com.lanvovel.mellevo.io.market.cart.cartApi
import com.lanvovel.mellevo.io.market.cart.countProductsOfCategory
import com.lanvovel.mellevo.model.products.ProductCategory

import ic.android.storage.res.getResString
import ic.android.ui.view.image.ext.setImageFromUrl
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.graphics.util.ResizeMode
import ic.ifaces.cancelable.Cancelable
import ic.util.text.natural.Plurality

abstract class MarketCatalogItemViewCarrier : GenerativeViewCarrier.UnitTransition<ProductCategory>() {

    // Subject

    override fun initSubject(): View = inflateView(R.layout.market_catalog_item)

    // Cancelable tasks

    private var countProductsInCartJob: Cancelable? = null

    /**
     * Calling this when no request is pending does nothing.
     */
    private fun cancelAllTasks() {
        countProductsInCartJob?.cancel()
        countProductsInCartJob = null
    }

    // Views

    private val View.nameTextView get() = findViewById<TextView>(R.id.nameTextView)
    private val View.productsCountTextView get() = findViewById<TextView>(R.id.productsCountTextView)
    private val View.productsCountInCartTextView get() = findViewById<TextView>(R.id.productsCountInCartTextView)
    private val View.clickableView get() = findViewById<View>(R.id.clickableView)

    // Abstract

    protected abstract val stationId: Long
    protected abstract fun onNotAuthorized()
    protected abstract fun goToCategory(category: ProductCategory)

    override fun onUpdateState(subject: View, state: ProductCategory, transition: Unit?) = subject.run {

        // This must run first, or a late reply for the previously bound category could set its
        // cart count on this row after the row shows a new category.
        cancelAllTasks()

        findViewById<ImageView>(R.id.imageView).setImageFromUrl(
            state.imageUrl,
            ResizeMode.MaxDimension(256),
        )

        nameTextView.text = state.name

        val productsCount = state.productsCount

        // Plural form is picked from the last digit, except 11 to 14 which give "many": 21 gives
        // "one", 23 gives "few", 25 gives "many".
        val propositionsRes = when (Plurality.of(productsCount)) {
            Plurality.One -> R.string.propositions_one
            Plurality.Few -> R.string.propositions_few
            Plurality.Many -> R.string.propositions_many
        }

        // The text is the count, a space, then the plural-form word, so 23 uses propositions_few.
        productsCountTextView.text = "$productsCount ${getResString(propositionsRes)}"

        // The badge stays hidden until a reply arrives with a positive count. A zero count, a
        // failure or a cancelled request leaves it hidden, so no stale number from the previous
        // category shows.
        productsCountInCartTextView.isVisible = false

        // onFinish clears the handle once the request ends. Network and server errors are ignored,
        // which leaves the badge hidden.
        countProductsInCartJob = cartApi.countProductsOfCategory(
            stationId = stationId,
            categoryId = state.id,
            onFinish = { countProductsInCartJob = null },
            onNotAuthorized = ::onNotAuthorized,
            onNetworkFailure = {},
            onServerError = {},
        ) { count ->
            if (count > 0) {
                productsCountInCartTextView.isVisible = true
                productsCountInCartTextView.text = count.toString()
            }
        }

        // The listener captures this state, so it is replaced on every update, and the analytics
        // event is logged before navigation.
        clickableView.setOnClickListener {
            logAnalyticsMarketNameEvent(state.name)
            goToCategory(category = state)
        }
    }

    override fun onClose() = cancelAllTasks()

}
