/*
 * Shows cart items as a linear list of rows, each backed by a CartItemViewCarrier that passes the
 * station id and all row events back to this view. The owner must assign every lateinit callback
 * before a row fires an event, or reading it throws UninitializedPropertyAccessException.
 */
package com.lanvovel.mellevo.ui.market.cart

import android.content.Context
import android.util.AttributeSet
import com.lanvovel.mellevo.model.cart.CartItem
import com.lanvovel.mellevo.model.products.Product
import ic.android.ui.viewcarrier.CarrierLinearLayout
import ic.struct.set.finite.FiniteSet

class CartItemsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CarrierLinearLayout<CartItem>(
    context = context,
    attrs = attrs,
    defStyleAttr = defStyleAttr,
) {

    /**
     * Stays 0 until the owner sets it. Rows read it through a getter, so a later change also
     * reaches rows that already exist.
     */
    var stationId: Long = 0L
    lateinit var onNotAuthorized: () -> Unit
    lateinit var onNetworkFailure: () -> Unit
    lateinit var onServerError: (message: String) -> Unit
    lateinit var goToProduct: (Product, removedIngredientIds: FiniteSet<Long>, addedIngredientIds: FiniteSet<Long>, quantityInCart: Int) -> Unit
    lateinit var onCartUpdated: () -> Unit

    /**
     * Builds one carrier object per row, and every row shares this view's callbacks.
     */
    override fun generateItemController() = ItemController(
        viewCarrier = object : CartItemViewCarrier() {
            override val stationId get() = this@CartItemsListView.stationId
            override fun onNotAuthorized() = this@CartItemsListView.onNotAuthorized()
            override fun onNetworkFailure() = this@CartItemsListView.onNetworkFailure()
            override fun onServerError(message: String) = this@CartItemsListView.onServerError(message)
            override fun goToProduct(
                product: Product,
                removedIngredientIds: FiniteSet<Long>,
                addedIngredientIds: FiniteSet<Long>,
                quantityInCart: Int
            ) = this@CartItemsListView.goToProduct(product, removedIngredientIds, addedIngredientIds, quantityInCart)
            // A change made in a single row is reported as onCartUpdated, so the owner can reload
            // the whole cart.
            override fun onCartChanged() = this@CartItemsListView.onCartUpdated()
        }
    )

}
