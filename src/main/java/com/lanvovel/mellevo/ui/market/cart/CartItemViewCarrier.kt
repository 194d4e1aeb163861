/*
 * Binds one cart entry to a list row. It first sets the quantity, the ingredient-section
 * visibility and the remove button from the entry itself. It then loads the product for the
 * station and product id and, in that callback, fills the name, image, weight and price, wires the
 * increment and decrement buttons, and builds the added/removed ingredient lines. Cart changes go
 * through the cart API or the removal popup and end in the abstract callbacks that subclasses
 * supply along with stationId and navigation. On every rebind and on close, pending product and
 * image requests are canceled and a counter moves on, so a cart-count reply for an earlier binding
 * is dropped.
 */
package com.lanvovel.mellevo.ui.market.cart

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.analytics.logAnalyticsMarketCartAddItemEvent
import com.lanvovel.mellevo.io.analytics.logAnalyticsMarketCartDeleteItemEvent
import com.lanvovel.mellevo.io.market.cart.cartApi
import com.lanvovel.mellevo.io.market.cart.getTotalProductQuantityInCart
import com.lanvovel.mellevo.io.market.products.productsApi
import com.lanvovel.mellevo.model.cart.CartItem
import com.lanvovel.mellevo.model.products.Product
import com.lanvovel.mellevo.ui.market.cart.removepopup.showRemoveCartItemPopup
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.android.ui.view.image.ext.setImageFromUrl
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.base.escape.breakable.Break
import ic.base.escape.skippable.Skip
import ic.base.kfunctions.DoNothing
import ic.graphics.util.ResizeMode
import ic.ifaces.action.action1.Action1
import ic.ifaces.cancelable.Cancelable
import ic.ifaces.hascount.HasCount
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.list.ext.concat
import ic.struct.set.finite.FiniteSet
import ic.util.text.number.formatNumber
import ua.mellevo.common.log.logDebug
import java.math.BigDecimal
import java.util.Locale


/**
 * Subclasses supply the station, navigation to the product and the handlers for cart changes and
 * failures. The row view is inflated once in initSubject and refilled on every onUpdateState call.
 */
abstract class CartItemViewCarrier
    : GenerativeViewCarrier.UnitTransition<CartItem>() {

    // Inflates market_cart_item as the row view that onUpdateState fills.
    override fun initSubject() = inflateView(R.layout.market_cart_item)


    // Each of these getters runs findViewById on every access, against whichever row view it is
    // called on; nothing is cached.
    private val View.clickableView: View
        get() = findViewById(R.id.clickableView)

    private val View.productImageView: ImageView
        get() = findViewById(R.id.productImageView)

    private val View.productNameTextView: TextView
        get() = findViewById(R.id.productNameTextView)

    private val View.productWeightTextView: TextView
        get() = findViewById(R.id.productWeightTextView)

    private val View.priceTextView: TextView
        get() = findViewById(R.id.priceTextView)

    private val View.decrementButton: ImageView
        get() = findViewById(R.id.decrementButton)

    private val View.incrementButton: View
        get() = findViewById(R.id.incrementButton)


    private val View.removedIngredientsTextView: TextView
            get() = findViewById(R.id.removedIngredientsTextView)
    private val View.addedIngredientsTextView: TextView
        get() = findViewById(R.id.addedIngredientsTextView)
    private val View.quantityTextView: TextView
        get() = findViewById(R.id.quantityTextView)
    private val View.ingredientsLayout: View
        get() = findViewById(R.id.ingredientsLayout)

    private val View.removeButton: View
        get() = findViewById(R.id.removeButton)


    // Handle for the in-flight product request, cleared by its finish callback or by
    // cancelAllJobs.
    private var getProductTask: Cancelable? = null

    // Handle for the product image download, cleared by its completion callback or by
    // cancelAllJobs.
    private var loadImageTask: Cancelable? = null

    // Changes on every rebind and close, so a cart count reply for an earlier binding is ignored.
    private var countRequestId = 0

    // Station id passed to every product, cart and popup call made by this row.
    protected abstract val stationId: Long

    // Called when the row is tapped, with the loaded product and the entry's own ingredient
    // choices and quantity.
    protected abstract fun goToProduct(
        product: Product,
        removedIngredientIds: FiniteSet<Long>,
        addedIngredientIds: FiniteSet<Long>,
        quantityInCart: Int,
    )

    // Passed as the success callback to the cart API and the removal popup, so the owner can
    // reload the cart.
    protected abstract fun onCartChanged()
    // On decrement and increment only onNotAuthorized is forwarded; network and server errors
    // there show a toast instead of calling onNetworkFailure or onServerError.
    protected abstract fun onNotAuthorized()
    protected abstract fun onNetworkFailure()
    protected abstract fun onServerError(message: String)


    // Cancels and forgets both tasks and bumps countRequestId, so any count reply captured before
    // this call fails the check in the count callback.
    private fun cancelAllJobs() {
        getProductTask?.cancel()
        getProductTask = null
        loadImageTask?.cancel()
        loadImageTask = null
        countRequestId++
    }

    // Everything inside the product callback waits for the request, while the quantity, ingredient
    // visibility and remove button below it are set at once from the entry.
    override fun onUpdateState(subject: View, state: CartItem, transition: Unit?) {
        cancelAllJobs()
        getProductTask = productsApi.getProductById(
            stationId,
            state.productId,
            true,
            { getProductTask = null },
            ::onNotAuthorized,
            ::onNetworkFailure,
            ::onServerError,
        ) { product ->

            subject.clickableView.setOnClickListener {
                goToProduct(
                    product = product,
                    addedIngredientIds = state.addedIngredientIds,
                    removedIngredientIds = state.removedIngredientIds,
                    quantityInCart = state.quantity,
                )
            }

            loadImageTask = subject.productImageView.setImageFromUrl(
                product.imageUrl,
                ResizeMode.MaxDimension(256),
            ) { loadImageTask = null }

            subject.productNameTextView.text = product.name

            subject.productWeightTextView.text =
                product.weightG?.run { "$this ${getResString(R.string.gram)}" }
                    .orEmpty()

            // Example: base 100.00, added ingredients priced 15.00 and 5.00, quantity 3 gives
            // (100.00 + 20.00) × 3 = 360.00, shown as "360.00 ₴".
            val basePrice = product.priceUah
            var ingredientsPriceSum: BigDecimal = BigDecimal.ZERO
            // For each added id, the inner search stops at the first matching ingredient via
            // Break. An id the product doesn't offer throws Skip out of this action before
            // anything is added to the sum.
            state.addedIngredientIds.breakableForEach(
                object : Action1<Long> {
                    override fun run(arg: Long) {
                        val ingredientId = arg
                        var ingredient: Product.IngredientToAdd? = null
                        // Break stops the search at the first ingredient with the id
                        product.ingredientsToAdd.breakableForEach(
                            object : Action1<Product.IngredientToAdd> {
                                override fun run(arg: Product.IngredientToAdd) {
                                    if (arg.id == ingredientId) {
                                        ingredient = arg
                                        throw Break
                                    }
                                }
                            },
                            DoNothing,
                        )
                        ingredientsPriceSum = ingredientsPriceSum + (ingredient ?: throw Skip).priceUah
                    }
                },
                DoNothing,
            )
            val quantity = state.quantity

            // The quantity is widened to Long for BigDecimal.valueOf; a quantity of 0 yields a
            // price of 0.00.
            val totalPrice = (basePrice + ingredientsPriceSum) * BigDecimal.valueOf(quantity.toLong())

            val locale = Locale.getDefault()

            // Two decimal places in the default locale, with a space character passed as
            // formatNumber's separator argument.
            subject.priceTextView.text = "${totalPrice.formatNumber("0.00", locale, ' ')} ₴"


            // At quantity 1 or less the minus button becomes a delete icon that opens the removal
            // popup; above 1 it calls removeOrDecrement directly. Both paths log the delete event.
            if (quantity <= 1) {
                subject.decrementButton.setImageResource(R.drawable.icon_delete_black_18dp)
                subject.decrementButton.setOnClickListener {
                    logAnalyticsMarketCartDeleteItemEvent()
                    activity.showRemoveCartItemPopup(
                        stationId,
                        state.productId,
                        state.removedIngredientIds,
                        state.addedIngredientIds,
                        ::onCartChanged,
                    )
                }
            } else {
                subject.decrementButton.setImageResource(R.drawable.icon_minus_black_18dp)
                subject.decrementButton.setOnClickListener {
                    logAnalyticsMarketCartDeleteItemEvent()
                    // The cart API takes added ids before removed ids, while the popup takes
                    // removed before added. Failures show a long toast on the app context.
                    cartApi.removeOrDecrement(
                        stationId,
                        state.productId,
                        state.addedIngredientIds,
                        state.removedIngredientIds,
                        {},
                        ::onNotAuthorized,
                        {
                            val text = getResString(R.string.connectionFailure)
                            logDebug { "text: \"$text\"" }
                            Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
                        },
                        { message ->
                            logDebug { "text: \"$message\"" }
                            Toast.makeText(thisApp, message, Toast.LENGTH_LONG).show()
                        },
                        ::onCartChanged,
                    )
                }
            }

            // Clears the listener until the count reply arrives, so a listener from an earlier
            // binding of a reused row can't fire meanwhile.
            subject.incrementButton.setOnClickListener(null)
            // Snapshot of the counter, compared when the reply comes back.
            val requestId = countRequestId
            // All four failure callbacks are empty: if this request fails, the increment button
            // keeps no listener and its previous alpha.
            cartApi.getTotalProductQuantityInCart(
                stationId,
                state.productId,
                {},
                {},
                {},
                {},
            ) {
                // The counter moved on, so this row was rebound or closed after the request
                // started.
                if (requestId != countRequestId) return@getTotalProductQuantityInCart
                // With 5 available, a cart count of 4 enables the button at full alpha, while 5
                // dims it to half alpha.
                if (it < product.availableQuantity) {
                    subject.incrementButton.alpha = 1f
                    subject.incrementButton.setOnClickListener {
                        logAnalyticsMarketCartAddItemEvent()
                        cartApi.addOrIncrement(
                            stationId,
                            state.productId,
                            state.addedIngredientIds,
                            state.removedIngredientIds,
                            onFinish = {},
                            onNotAuthorized = ::onNotAuthorized,
                            onNetworkFailure = {
                                val text = getResString(R.string.connectionFailure)
                                logDebug { "text: \"$text\"" }
                                Toast.makeText(thisApp, text, Toast.LENGTH_LONG).show()
                            },
                            onServerError = { message ->
                                logDebug { "text: \"$message\"" }
                                Toast.makeText(thisApp, message, Toast.LENGTH_LONG).show()
                            },
                            onSuccess = ::onCartChanged,
                        )
                    }
                } else {
                    // A dimmed button still logs the add event but changes nothing in the cart.
                    subject.incrementButton.alpha = .5f
                    subject.incrementButton.setOnClickListener {
                        logAnalyticsMarketCartAddItemEvent()
                    }
                }
            }

            // Ingredients missing from the product are skipped and reported to Crashlytics
            val removedIngredientNames = DefaultEditableList<String>()
            // Unlike the price sum, this uses plain forEach and catches Skip itself, so a missing
            // id is recorded and dropped while the loop goes on.
            state.removedIngredientIds.forEach(
                object : Action1<Long> {
                    override fun run(arg: Long) {
                        try {
                            val ingredientId = arg
                            var ingredient: Product.IngredientToRemove? = null
                            product.ingredientsToRemove.breakableForEach(
                                object : Action1<Product.IngredientToRemove> {
                                    override fun run(arg: Product.IngredientToRemove) {
                                        if (arg.id == ingredientId) {
                                            ingredient = arg
                                            throw Break
                                        }
                                    }
                                },
                                DoNothing,
                            )
                            removedIngredientNames.add((ingredient ?: throw Skip).name)
                        } catch (skip: Skip) {
                            Firebase.crashlytics.recordException(skip)
                        }
                    }
                }
            )
            // Reads as the localized label, a colon, then the names joined with ", ". It is set
            // even when the list is empty, because visibility is decided outside this callback.
            subject.removedIngredientsTextView.text =
                getResString(R.string.removed) + ": " + removedIngredientNames
                    .concat(", ")
            // Same lookup for added ingredients, against product.ingredientsToAdd.
            val addedIngredientNames = DefaultEditableList<String>()
            state.addedIngredientIds.forEach(
                object : Action1<Long> {
                    override fun run(arg: Long) {
                        try {
                            val ingredientId = arg
                            var ingredient: Product.IngredientToAdd? = null
                            product.ingredientsToAdd.breakableForEach(
                                object : Action1<Product.IngredientToAdd> {
                                    override fun run(arg: Product.IngredientToAdd) {
                                        if (arg.id == ingredientId) {
                                            ingredient = arg
                                            throw Break
                                        }
                                    }
                                },
                                DoNothing,
                            )
                            addedIngredientNames.add((ingredient ?: throw Skip).name)
                        } catch (skip: Skip) {
                            Firebase.crashlytics.recordException(skip)
                        }
                    }
                }
            )
            subject.addedIngredientsTextView.text =
                getResString(R.string.added) + ": " + addedIngredientNames
                    .concat(", ")
        }

        // Shown from the entry at once, before the product reply arrives.
        subject.quantityTextView.text = state.quantity.toString()

        val addedIngredientIds = state.addedIngredientIds
        // Uses count when the set exposes HasCount; otherwise counts by iterating every id.
        val addedIngredientsCount = if (addedIngredientIds is HasCount) {
            addedIngredientIds.count
        } else {
            var count = 0L
            addedIngredientIds.forEach(
                object : Action1<Long> {
                    override fun run(arg: Long) {
                        count++
                    }
                }
            )
            count
        }
        val removedIngredientIds = state.removedIngredientIds
        val removedIngredientsCount = if (removedIngredientIds is HasCount) {
            removedIngredientIds.count
        } else {
            var count = 0L
            removedIngredientIds.forEach(
                object : Action1<Long> {
                    override fun run(arg: Long) {
                        count++
                    }
                }
            )
            count
        }

        // Both lists empty hides the whole section; otherwise only the non-empty lines are shown.
        if (addedIngredientsCount == 0L && removedIngredientsCount == 0L) {
            subject.ingredientsLayout.visibility = View.GONE
        } else {
            subject.ingredientsLayout.visibility = View.VISIBLE

            subject.removedIngredientsTextView.visibility = when {
                removedIngredientsCount == 0L -> View.GONE
                else -> View.VISIBLE
            }

            subject.addedIngredientsTextView.visibility = when {
                addedIngredientsCount == 0L -> View.GONE
                else -> View.VISIBLE
            }
        }

        // Unlike the minus button, this always opens the removal popup, whatever the quantity. It
        // is wired before the product loads.
        subject.removeButton.setOnClickListener {
            activity.showRemoveCartItemPopup(
                stationId,
                state.productId,
                state.removedIngredientIds,
                state.addedIngredientIds,
                ::onCartChanged,
            )
        }
    }

    // A closed row must not keep its image or product request running, or accept a late count
    // reply.
    override fun onClose() {
        cancelAllJobs()
    }
}
