/*
 * Fetches the station's cart through getItems and reports how many units of one product
 * configuration it holds. An item matches only when its product id and both its removed and added
 * ingredient sets equal the arguments. The first match's quantity goes to onSuccess, and no match
 * gives 0. onFinish and the failure callbacks are passed straight to getItems, whose Cancelable is
 * returned.
 */
package com.lanvovel.mellevo.io.market.cart

import com.lanvovel.mellevo.model.cart.CartItem
import ic.base.escape.breakable.Break
import ic.base.kfunctions.DoNothing
import ic.base.throwables.NotExistsException
import ic.ifaces.action.action1.Action1
import ic.ifaces.cancelable.Cancelable
import ic.struct.set.finite.FiniteSet
import ic.struct.set.finite.funs.areFiniteSetsEqual

fun CartApi.getQuantity(
    stationId: Long,
    productId: Long,
    removedIngredientIds: FiniteSet<Long>,
    addedIngredientIds: FiniteSet<Long>,
    onFinish: () -> Unit,
    onNotAuthorized: () -> Unit,
    onNetworkFailure: () -> Unit,
    onServerError: (errorMessage: String) -> Unit,
    onSuccess: (quantity: Int) -> Unit
): Cancelable? = getItems(
    stationId = stationId,
    onFinish = onFinish,
    onNotAuthorized = onNotAuthorized,
    onNetworkFailure = onNetworkFailure,
    onServerError = onServerError
) { cartItems ->

    // First cart item with the same product and the same ingredient changes, or null
    val cartItem: CartItem? = try {

        var result: CartItem? = null
        var atLeastOne = false

        // Break is thrown right after a match is stored, so the search ends at the first matching
        // item.
        cartItems.breakableForEach(
            object : Action1<CartItem> {
                override fun run(arg: CartItem) {
                    if (
                        arg.productId == productId &&
                        areFiniteSetsEqual(arg.removedIngredientIds, removedIngredientIds) &&
                        areFiniteSetsEqual(arg.addedIngredientIds, addedIngredientIds)
                    ) {
                        result = arg
                        atLeastOne = true
                        throw Break
                    }
                }
            },
            DoNothing
        )

        // With no match, NotExistsException jumps to the catch below, which yields null.
        if (!atLeastOne) throw NotExistsException

        result

    } catch (e: NotExistsException) {
        null
    }

    // A missing item counts as zero units, so onSuccess always gets an Int, for example 0 for a
    // configuration not in the cart.
    val quantity = if (cartItem != null) cartItem.quantity else 0

    onSuccess(quantity)

}
