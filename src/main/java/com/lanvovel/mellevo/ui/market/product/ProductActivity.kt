/*
 * Shows one product and writes the user's choice to the cart. The companion launchers pack the
 * product as JSON, plus cart data, into intent extras. initState reads those extras back into a
 * ProductState, and submitToCart reads the same extras again to choose between editing an existing
 * cart line and adding a new one. The existsInCart flag picks the mode in both readers, so the
 * launchers and the readers must agree on it. A successful cart call ends the screen with
 * RESULT_OK and an empty bundle.
 */
package com.lanvovel.mellevo.ui.market.product

import android.app.Activity
import android.widget.Toast
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.market.cart.cartApi
import com.lanvovel.mellevo.io.market.cart.getTotalProductQuantityInCart
import com.lanvovel.mellevo.model.products.Product
import com.lanvovel.mellevo.ui.auth.startAuthActivity
import ic.android.app.thisApp
import ic.android.storage.res.getResColorArgb
import ic.android.storage.res.getResString
import ic.android.ui.activity.decor.ActivityDecorMode
import ic.android.ui.activity.ext.nav.finishWithResult
import ic.android.ui.activity.ext.nav.startActivityForResult
import ic.android.ui.viewcarrier.CarrierActivity
import ic.android.util.bundle.Bundle
import ic.android.util.bundle.ext.getAsJsonObjectOrNull
import ic.base.arrays.ext.toFiniteSet
import ic.struct.set.finite.FiniteSet
import ic.struct.set.finite.empty.EmptyFiniteSet
import ua.mellevo.common.log.logDebug

class ProductActivity : CarrierActivity<ProductState>() {

	override fun initStatusBarDecorMode() = ActivityDecorMode.Solid(R.color.white.getResColorArgb())

	override fun initNavigationBarDecorMode() = ActivityDecorMode.Solid(R.color.white.getResColorArgb())

	override fun initViewCarrier() = object : ProductViewCarrier() {

		// This screen is closed first and then the auth screen is opened, so the product screen is
		// not kept on the back stack.
		override fun onNotAuthorized() {
			finish()
			startAuthActivity(this@ProductActivity)
		}

		override fun closeScreen() {
			finish()
		}

		override fun submitToCart(
			removedIngredientIds: FiniteSet<Long>,
			addedIngredientIds: FiniteSet<Long>,
			quantity: Int,
		) {
			// Without extras an empty Bundle is used, and the !! on the product then throws, so a
			// product extra is required.
			val extras = intent?.extras ?: Bundle()
			val product = Product.fromJsonObject(extras.getAsJsonObjectOrNull(EXTRA_PRODUCT)!!)
			// A missing flag counts as false, so this case falls back to adding.
			if (extras.containsKey(EXTRA_EXISTS_IN_CART) && extras.getBoolean(EXTRA_EXISTS_IN_CART)) {
				// A missing ingredient array becomes an empty set, both here and in initState.
				val oldRemovedIngredientIds =
					extras.getLongArray(EXTRA_REMOVED_INGREDIENT_IDS)?.toFiniteSet() ?: (EmptyFiniteSet as FiniteSet<Long>)
				val oldAddedIngredientIds =
					extras.getLongArray(EXTRA_ADDED_INGREDIENT_IDS)?.toFiniteSet() ?: (EmptyFiniteSet as FiniteSet<Long>)
				// The original ingredient sets from the launch extras are passed alongside the
				// edited ones.
				cartApi.updateItem(
					product.stationId,
					product.id,
					oldAddedIngredientIds,
					oldRemovedIngredientIds,
					addedIngredientIds,
					removedIngredientIds,
					quantity,
					{},
					this::onNotAuthorized,
					{
						// On a connection failure a fixed localized text is shown, while the next
						// callback shows the message it receives.
						val text = R.string.connectionFailure.getResString()
						logDebug { "text: \"${text}\"" }
						Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
					},
					{ message ->
						logDebug { "text: \"${message}\"" }
						Toast.makeText(thisApp, message, Toast.LENGTH_LONG).show()
					},
					{
						// The screen finishes only on this callback, so on any failure the user
						// stays on it.
						this@ProductActivity.finishWithResult(Activity.RESULT_OK, Bundle())
					}
				)
			} else {
				cartApi.addOrIncrement(
					product.stationId,
					product.id,
					addedIngredientIds,
					removedIngredientIds,
					quantity,
					{},
					this::onNotAuthorized,
					{
						val text = R.string.connectionFailure.getResString()
						logDebug { "text: \"${text}\"" }
						Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
					},
					{ message ->
						logDebug { "text: \"${message}\"" }
						Toast.makeText(thisApp, message, Toast.LENGTH_LONG).show()
					},
					{
						this@ProductActivity.finishWithResult(Activity.RESULT_OK, Bundle())
					}
				)
			}
		}

	}

	override fun initState(): ProductState {
		val extras = intent?.extras ?: Bundle()
		val product = Product.fromJsonObject(extras.getAsJsonObjectOrNull(EXTRA_PRODUCT)!!)
		// Absence becomes null, so the !! throws; both launchers always set this extra.
		val quantityInCart = (
			if (extras.containsKey(EXTRA_QUANTITY_IN_CART)) extras.getInt(EXTRA_QUANTITY_IN_CART) else null
		)!!
		// In edit mode the starting quantity is the current cart quantity, not 1.
		return if (extras.containsKey(EXTRA_EXISTS_IN_CART) && extras.getBoolean(EXTRA_EXISTS_IN_CART)) {
			val removedIngredientIds =
				extras.getLongArray(EXTRA_REMOVED_INGREDIENT_IDS)?.toFiniteSet() ?: (EmptyFiniteSet as FiniteSet<Long>)
			val addedIngredientIds =
				extras.getLongArray(EXTRA_ADDED_INGREDIENT_IDS)?.toFiniteSet() ?: (EmptyFiniteSet as FiniteSet<Long>)
			ProductState(
				product = product,
				removedIngredientIds = removedIngredientIds,
				addedIngredientIds = addedIngredientIds,
				quantity = extras.getInt(EXTRA_QUANTITY_IN_CART),
				existsInCart = true,
				quantityInCart = quantityInCart,
			)
		} else {
			// For example, with availableQuantity 5 and quantityInCart 5 the quantity starts at 0,
			// and with quantityInCart 3 it starts at 1.
			ProductState(
				product = product,
				removedIngredientIds = EmptyFiniteSet as FiniteSet<Long>,
				addedIngredientIds = EmptyFiniteSet as FiniteSet<Long>,
				// Start with one item if more of the product is still available
				quantity = if (quantityInCart < product.availableQuantity) 1 else 0,
				existsInCart = false,
				quantityInCart = quantityInCart
			)
		}
	}

	companion object {

		/**
		 * These keys are shared by the launchers, initState and submitToCart.
		 */
		private const val EXTRA_PRODUCT = "product"
		private const val EXTRA_REMOVED_INGREDIENT_IDS = "removedIngredientIds"
		private const val EXTRA_ADDED_INGREDIENT_IDS = "addedIngredientIds"
		private const val EXTRA_QUANTITY_IN_CART = "quantityInCart"
		private const val EXTRA_EXISTS_IN_CART = "existsInCart"

		fun startForResult(context: Activity, product: Product) {
			// The cart is asked for this product's total quantity first, and the screen opens only
			// once the count arrives, in add mode.
			cartApi.getTotalProductQuantityInCart(
				product.stationId,
				product.id,
				{},
				{ TODO() },
				{ TODO() },
				{ TODO() },
				{ quantityInCart ->
					context.startActivityForResult(
						ProductActivity::class.java,
						0,
						Bundle(
							EXTRA_PRODUCT to product.toJsonObject(),
							EXTRA_EXISTS_IN_CART to false,
							EXTRA_QUANTITY_IN_CART to quantityInCart
						)
					)
				}
			)
		}

		/**
		 * Edit mode: the caller supplies the existing line's ingredients and quantity.
		 */
		fun startForResult(
			context: Activity,
			product: Product,
			removedIngredientIds: FiniteSet<Long>,
			addedIngredientIds: FiniteSet<Long>,
			quantityInCart: Int,
		) {
			// Both launchers use request code 0.
			context.startActivityForResult(
				ProductActivity::class.java,
				0,
				Bundle(
					EXTRA_PRODUCT to product.toJsonObject(),
					EXTRA_REMOVED_INGREDIENT_IDS to removedIngredientIds,
					EXTRA_ADDED_INGREDIENT_IDS to addedIngredientIds,
					EXTRA_QUANTITY_IN_CART to quantityInCart,
					EXTRA_EXISTS_IN_CART to true,
				)
			)
		}

		fun handleResult(onCartChanged: () -> Unit) {
			onCartChanged()
		}

	}

}
