/*
 * Binds one add-on ingredient row with a checkbox image, the ingredient name and its price.
 * Checked state is not stored in the row. It is read and written only through the two abstract
 * callbacks, so the owner holds the selection.
 */
package com.lanvovel.mellevo.ui.market.product

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.products.Product

import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.util.text.number.formatNumber

import java.util.Locale

internal abstract class IngredientsToAddItemViewCarrier : GenerativeViewCarrier.UnitTransition<Product.IngredientToAdd>() {

    protected abstract fun isIngredientChecked(ingredient: Product.IngredientToAdd): Boolean
    protected abstract fun setIsIngredientChecked(ingredient: Product.IngredientToAdd, isChecked: Boolean)

    override fun initSubject() = inflateView(R.layout.market_item_ingredient_to_add)

    private val checkbox get() =
        subject.findViewById<ImageView>(R.id.checkbox)
    private val ingredientNameTextView get() =
        subject.findViewById<TextView>(R.id.ingredientNameTextView)
    private val ingredientPriceTextView get() =
        subject.findViewById<TextView>(R.id.ingredientPriceTextView)

    private fun updateCheckbox(isChecked: Boolean) {
        checkbox.setImageResource(if (isChecked) R.drawable.checkbox_checked else R.drawable.checkbox_unchecked)
    }

    override fun onUpdateState(subject: View, state: Product.IngredientToAdd, transition: Unit?) {
        updateCheckbox(isIngredientChecked(state))
        checkbox.setOnClickListener {
            // The current value is read from the owner at click time rather than from a local
            // flag. Each click therefore flips whatever the owner reports for the ingredient
            // captured at the last bind.
            val isChecked = !isIngredientChecked(state)
            updateCheckbox(isChecked)
            setIsIngredientChecked(state, isChecked)
        }
        ingredientNameTextView.text = state.name
        // priceUah is formatted with the pattern 0.00, the default locale and a space as the extra
        // argument, and the currency sign follows after a space.
        ingredientPriceTextView.text = "${state.priceUah.formatNumber("0.00", Locale.getDefault(), ' ')} \u20b4"
    }

}
