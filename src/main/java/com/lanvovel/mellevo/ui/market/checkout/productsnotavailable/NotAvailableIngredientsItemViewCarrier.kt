/*
 * Shows one row for a product whose requested added ingredients cannot be supplied. Each new state
 * first cancels any in-flight work and then asks productsApi for the product by station and id,
 * with the cache allowed. On success it starts an image load, fills in the name and weight, and
 * turns the state's ingredient ids into names. The two job fields hold the pending product request
 * and image load. Each job clears its own field in its onFinish, and both are cancelled on the
 * next state or on close.
 */
package com.lanvovel.mellevo.ui.market.checkout.productsnotavailable

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.market.ordering.ProductsOrIngredientsNotAvailable.IngredientsNotAvailable
import com.lanvovel.mellevo.io.market.products.productsApi
import com.lanvovel.mellevo.model.products.Product
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import ic.base.escape.skippable.Skip
import ic.base.kfunctions.DoNothing
import ic.base.escape.breakable.Break
import ic.android.app.thisApp
import ic.android.storage.res.getResString
import ic.android.ui.view.image.ext.setImageFromUrl
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.graphics.util.ResizeMode
import ic.ifaces.cancelable.Cancelable
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.list.ext.concat

import ua.mellevo.common.log.logDebug

abstract class NotAvailableIngredientsItemViewCarrier : GenerativeViewCarrier.UnitTransition<IngredientsNotAvailable>() {

    /**
     * Read on every update and sent with each product request; subclasses decide where it comes
     * from.
     */
    protected abstract val stationId: Long

    /**
     * Passed straight through as the request's not-authorized callback.
     */
    protected abstract fun onNotAuthorized()

    override fun initSubject(): View {
        return inflateView(R.layout.market_ingredients_not_available_item)
    }

    /**
     * Each view getter runs findViewById on the current subject every time it is read, so nothing
     * is cached between states.
     */
    private val productImageView: ImageView get() {
        return subject.findViewById(R.id.productImageView)
    }

    private val productNameTextView: TextView get() {
        return subject.findViewById(R.id.productNameTextView)
    }

    private val productWeightTextView: TextView get() {
        return subject.findViewById(R.id.productWeightTextView)
    }

    private val ingredientsTextView: TextView get() {
        return subject.findViewById(R.id.ingredientsTextView)
    }

    private var getProductJob: Cancelable? = null
    private var loadImageJob: Cancelable? = null

    /**
     * Cancels both jobs and clears the fields. Without this, a reused row could still be filled by
     * the response for its previous state.
     */
    private fun cancelAllJobs() {
        getProductJob?.cancel()
        getProductJob = null
        loadImageJob?.cancel()
        loadImageJob = null
    }

    /**
     * The weight line reads, for example, "150 " plus the gram string when weightG is 150, and is
     * empty when weightG is null.
     */
    override fun onUpdateState(subject: View, state: IngredientsNotAvailable, transition: Unit?) {
        cancelAllJobs()
        getProductJob = productsApi.getProductById(
            stationId = stationId,
            productId = state.productId,
            toUseCache = true,
            onFinish = {
                getProductJob = null
            },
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
            onSuccess = { product ->
                loadImageJob = productImageView.setImageFromUrl(
                    urlString = product.imageUrl,
                    resizeMode = ResizeMode.MaxDimension(256L),
                    onFinish = { loadImageJob = null },
                )
                productNameTextView.text = product.name
                productWeightTextView.text = product.weightG?.let {
                    "$it " + getResString(R.string.gram)
                } ?: ""
                // Resolves each unavailable ingredient id to its name
                val ingredientNames = DefaultEditableList<String>()
                state.ingredientIds.forEach { ingredientId ->
                    try {
                        var ingredient: Product.IngredientToAdd? = null
                        var found = false
                        // Scans the product's addable ingredients for this id, and throwing Break
                        // stops the scan at the first match.
                        product.ingredientsToAdd.breakableForEach(
                            { candidate ->
                                if (candidate.id == ingredientId) {
                                    ingredient = candidate
                                    found = true
                                    throw Break
                                }
                            },
                            DoNothing
                        )
                        // An id with no match is skipped instead of failing the whole row.
                        if (!found) throw Skip
                        ingredientNames.add(ingredient!!.name)
                    } catch (skip: Skip) {
                        // Each unmatched id is reported to Crashlytics and contributes no name.
                        Firebase.crashlytics.recordException(skip)
                    }
                }
                ingredientsTextView.text = getResString(R.string.productsNotAvailable) + ":\n" + ingredientNames.concat(", ")
            }
        )
    }

    /**
     * Stops both jobs so that callbacks cannot write into a closed row.
     */
    override fun onClose() {
        cancelAllJobs()
    }
}
