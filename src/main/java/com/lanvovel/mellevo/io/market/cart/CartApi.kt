/*
 * Declares the cart operations for a station. Each operation takes a station id and callbacks, and
 * returns a Cancelable handle or null. Only getTotalPriceUah has a body. It chains getItems into
 * the price calculation on the fetched items. Both pending jobs are kept in local variables that
 * the callbacks and the returned handle share.
 */
package com.lanvovel.mellevo.io.market.cart

import com.lanvovel.mellevo.io.market.ordering.ProductsOrIngredientsNotAvailable
import com.lanvovel.mellevo.model.cart.CartItem
import com.lanvovel.mellevo.model.cart.getTotalPriceUah
import ic.ifaces.cancelable.Cancelable
import ic.struct.collection.Collection
import ic.struct.set.finite.FiniteSet
import java.math.BigDecimal

interface CartApi {

    /**
     * Delivers the station's cart items to onSuccess as a Collection. The default getTotalPriceUah
     * and the cart extension functions in this package are built on this call.
     */
    fun getItems(
        stationId: Long,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (message: String) -> Unit,
        onSuccess: (Collection<CartItem>) -> Unit
    ): Cancelable?

    fun clearCart(
        stationId: Long,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (message: String) -> Unit,
        onSuccess: () -> Unit
    ): Cancelable?

    fun addOrIncrement(
        stationId: Long,
        productId: Long,
        addedIngredientIds: FiniteSet<Long>,
        removedIngredientIds: FiniteSet<Long>,
        quantity: Int = 1,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (message: String) -> Unit,
        onSuccess: () -> Unit
    ): Cancelable?

    fun remove(
        stationId: Long,
        productId: Long,
        addedIngredientIds: FiniteSet<Long>,
        removedIngredientIds: FiniteSet<Long>,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (message: String) -> Unit,
        onSuccess: () -> Unit
    ): Cancelable?

    fun removeOrDecrement(
        stationId: Long,
        productId: Long,
        addedIngredientIds: FiniteSet<Long>,
        removedIngredientIds: FiniteSet<Long>,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (message: String) -> Unit,
        onSuccess: () -> Unit
    ): Cancelable?

    fun updateItemsQuantity(
        stationId: Long,
        productsOrIngredientsNotAvailable: ProductsOrIngredientsNotAvailable,
        onFinish: () -> Unit
    ): Cancelable?

    fun updateItem(
        stationId: Long,
        productId: Long,
        oldAddedIngredientIds: FiniteSet<Long>,
        oldRemovedIngredientIds: FiniteSet<Long>,
        newAddedIngredientIds: FiniteSet<Long>,
        newRemovedIngredientIds: FiniteSet<Long>,
        newQuantity: Int,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (message: String) -> Unit,
        onSuccess: () -> Unit
    ): Cancelable?

    fun getTotalPriceUah(
        stationId: Long,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (message: String) -> Unit,
        onSuccess: (BigDecimal) -> Unit
    ): Cancelable? {
        // Mutable locals, so the callbacks below and the returned handle's cancel can set or clear
        // them. Null means that step is not held, for example because its onFinish already ran.
        var getCartItemsJob: Cancelable? = null
        var getTotalPriceJob: Cancelable? = null

        // The items job's onFinish only clears its handle. Each failure branch calls the caller's
        // onFinish before the matching error callback. On success, the caller's onFinish is
        // reached only through the price job's onFinish, so it is not reported between the two
        // steps.
        getCartItemsJob = getItems(
            stationId,
            onFinish = { getCartItemsJob = null },
            onNotAuthorized = {
                onFinish()
                onNotAuthorized()
            },
            onServerError = {
                onFinish()
                onServerError(it)
            },
            onNetworkFailure = {
                onFinish()
                onNetworkFailure()
            },
            onSuccess = {
                getTotalPriceJob = it.getTotalPriceUah(
                    stationId = stationId,
                    onFinish = {
                        getTotalPriceJob = null
                        onFinish()
                    },
                    onNotAuthorized = onNotAuthorized,
                    onNetworkFailure = onNetworkFailure,
                    onServerError = onServerError,
                    onSuccess = onSuccess
                )
            }
        )
        // Null is returned only when neither job is held, for example when getItems returned null
        // and no price job was set.
        return if (getCartItemsJob == null && getTotalPriceJob == null) {
            null
        }
        else object : Cancelable {
            /**
             * Cancels whichever step is still held and clears both handles. A repeated cancel then
             * finds nothing to cancel.
             */
            override fun cancel() {
                getCartItemsJob?.cancel()
                getCartItemsJob = null
                getTotalPriceJob?.cancel()
                getTotalPriceJob = null
            }
        }
    }
}
