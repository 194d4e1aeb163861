/*
 * Renders one line of a market order: the item name, optional removed and added ingredient lists,
 * the quantity and the price in hryvnia. Each call to onUpdateState rewrites every view from the
 * given MarketOrder.Item. The ingredient labels are hidden when their collections are empty and
 * joined with ", " otherwise.
 */
package com.lanvovel.mellevo.ui.market.orders

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.market.MarketOrder

import ic.android.storage.res.getResString
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.ifaces.hascount.HasCount
import ic.struct.collection.ext.copy.toListIfNotAlready
import ic.struct.list.ext.concat
import ic.util.text.number.formatNumber

import java.util.Locale

class MarketOrdersItemItemViewCarrier : GenerativeViewCarrier.UnitTransition<MarketOrder.Item>() {

    override fun initSubject() =
        inflateView(R.layout.market_orders_item_item)

    /**
     * Each getter calls findViewById on every access instead of caching the view.
     */
    private val itemNameTextView get() = subject.findViewById<TextView>(R.id.itemNameTextView)

    private val removedIngredientsTextView get() = subject.findViewById<TextView>(R.id.removedIngredientsTextView)

    private val addedIngredientsTextView get() = subject.findViewById<TextView>(R.id.addedIngredientsTextView)

    private val quantityTextView get() = subject.findViewById<TextView>(R.id.quantityTextView)

    private val priceTextView get() = subject.findViewById<TextView>(R.id.priceTextView)

    /**
     * Called for each new item state. It sets text and visibility on all five views, so an earlier
     * item leaves nothing behind.
     */
    override fun onUpdateState(subject: View, state: MarketOrder.Item, transition: Unit?) {
        itemNameTextView.text = state.name

        // Collections without a known count are counted by iterating
        val removedIngredientNames = state.removedIngredientNames
        // The count is only needed to choose between hiding the label and filling it.
        val removedIngredientsCount = if (removedIngredientNames is HasCount) {
            removedIngredientNames.count
        } else {
            var count = 0L
            removedIngredientNames.forEach { count++ }
            count
        }

        // Both branches set visibility, so a label hidden for one item reappears when the next
        // item has ingredients.
        if (removedIngredientsCount == 0L) {
            removedIngredientsTextView.isVisible = false
        } else {
            removedIngredientsTextView.isVisible = true
            // For removed names [onion, cheese] this gives the R.string.removed text, then ":
            // onion, cheese".
            removedIngredientsTextView.text =
                "${getResString(R.string.removed)}: ${state.removedIngredientNames.toListIfNotAlready().concat(", ")}"
        }

        val addedIngredientNames = state.addedIngredientNames
        // Counted the same way as the removed ingredients above.
        val addedIngredientsCount = if (addedIngredientNames is HasCount) {
            addedIngredientNames.count
        } else {
            var count = 0L
            addedIngredientNames.forEach { count++ }
            count
        }

        if (addedIngredientsCount == 0L) {
            addedIngredientsTextView.isVisible = false
        } else {
            addedIngredientsTextView.isVisible = true
            addedIngredientsTextView.text =
                "${getResString(R.string.added)}: ${state.addedIngredientNames.toListIfNotAlready().concat(", ")}"
        }

        // Shown as the raw number, with no formatting or unit.
        quantityTextView.text = state.quantity.toString()
        // Uses the "0.00" pattern in the default locale, then the hryvnia sign. For example, 125.5
        // gives "125.50 ₴" where the decimal separator is a dot.
        priceTextView.text =
            "${state.priceForStackUah.formatNumber("0.00", Locale.getDefault(), ' ')} ₴"
    }

}
