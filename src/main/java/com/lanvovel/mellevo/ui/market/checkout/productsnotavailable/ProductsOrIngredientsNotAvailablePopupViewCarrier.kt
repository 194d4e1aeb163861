/*
 * Drives a popup view that lists unavailable products and ingredients. initSubject inflates the
 * layout, and onOpen hooks both list views and the back button up to the abstract stationId,
 * onNotAuthorized and backToCart members, which a subclass must supply. onUpdateState then shows
 * or hides each block depending on whether its collection is empty, and it picks the products
 * title to match.
 */
package com.lanvovel.mellevo.ui.market.checkout.productsnotavailable

import android.view.View
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.market.ordering.ProductsOrIngredientsNotAvailable

import ic.android.storage.res.getResString
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.struct.collection.ext.copy.copyToList
import ic.struct.collection.ext.count.isEmpty
import ic.struct.collection.ext.count.isNotEmpty

abstract class ProductsOrIngredientsNotAvailablePopupViewCarrier :
    GenerativeViewCarrier.UnitTransition<ProductsOrIngredientsNotAvailable>() {

    protected abstract val stationId: Long

    protected abstract fun backToCart()
    protected abstract fun onNotAuthorized()

    override fun initSubject() =
        inflateView(R.layout.market_products_or_ingredients_not_available_popup)

    private val View.productsListView get() = findViewById<NotAvailableProductsListView>(R.id.productsListView)
    private val View.ingredientsListView get() = findViewById<NotAvailableIngredientsListView>(R.id.ingredientsListView)
    private val View.backToCartButton get() = findViewById<View>(R.id.backToCartButton)
    private val View.divider get() = findViewById<View>(R.id.divider)
    private val View.productsBlock get() = findViewById<View>(R.id.productsBlock)
    private val View.ingredientsBlock get() = findViewById<View>(R.id.ingredientsBlock)
    private val View.productsTitleTextView get() = findViewById<TextView>(R.id.productsTitleTextView)

    /**
     * stationId is read once here and copied into both list views, so a later change to it does
     * not reach them until the next open.
     */
    override fun onOpen(subject: View) {
        subject.productsListView.onNotAuthorized = {
            onNotAuthorized()
        }
        subject.productsListView.stationId = stationId

        subject.ingredientsListView.onNotAuthorized = {
            onNotAuthorized()
        }
        subject.ingredientsListView.stationId = stationId

        subject.backToCartButton.setOnClickListener {
            backToCart()
        }
    }

    /**
     * The divider shows only when both collections have entries. For example, with 2 products and
     * 0 ingredients it is hidden, the ingredients block is gone, and the title uses
     * thisProductsAreNotAvailable1.
     */
    override fun onUpdateState(subject: View, state: ProductsOrIngredientsNotAvailable, transition: Unit?) {
        subject.divider.isVisible = state.products.isNotEmpty() && state.ingredients.isNotEmpty()

        // When the collection is empty, setItems is skipped, so the hidden list keeps whatever
        // items it last received.
        if (state.products.isEmpty()) {
            subject.productsBlock.isGone = true
        } else {
            subject.productsBlock.isGone = false
            subject.productsListView.setItems(state.products.copyToList())
        }

        // The products title depends on whether ingredients are present, not on the products
        // themselves.
        if (state.ingredients.isEmpty()) {
            subject.ingredientsBlock.isGone = true
            subject.productsTitleTextView.text = getResString(R.string.thisProductsAreNotAvailable1)
        } else {
            subject.ingredientsBlock.isGone = false
            subject.ingredientsListView.setItems(state.ingredients.copyToList())
            subject.productsTitleTextView.text = getResString(R.string.thisProductsAreNotAvailable2)
        }
    }
}
