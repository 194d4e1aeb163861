/*
 * Binds one removable-ingredient row that shows a checkbox image and the ingredient name, with no
 * price. As in the add-on row, the owner keeps the checked state, and the row reaches it only
 * through the two abstract callbacks.
 */
package com.lanvovel.mellevo.ui.market.product

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.model.products.Product

import ic.android.ui.viewcarrier.GenerativeViewCarrier

internal abstract class IngredientsToRemoveItemViewCarrier : GenerativeViewCarrier.UnitTransition<Product.IngredientToRemove>() {

    protected abstract fun isIngredientChecked(ingredient: Product.IngredientToRemove): Boolean
    protected abstract fun setIsIngredientChecked(ingredient: Product.IngredientToRemove, isChecked: Boolean)

    override fun initSubject() = inflateView(R.layout.market_item_ingredient_to_remove)

    private val checkbox get() =
        subject.findViewById<ImageView>(R.id.checkbox)
    private val ingredientNameTextView get() =
        subject.findViewById<TextView>(R.id.ingredientNameTextView)

    private fun updateCheckbox(isChecked: Boolean) {
        checkbox.setImageResource(if (isChecked) R.drawable.checkbox_checked else R.drawable.checkbox_unchecked)
    }

    override fun onUpdateState(subject: View, state: Product.IngredientToRemove, transition: Unit?) {
        // The image is set from the owner's answer on every bind, so it matches the ingredient now
        // bound rather than whatever was shown before.
        updateCheckbox(isIngredientChecked(state))
        checkbox.setOnClickListener {
            val isChecked = !isIngredientChecked(state)
            // The image is updated before the owner is notified, so the row reflects the click
            // even if the owner never rebinds it.
            updateCheckbox(isChecked)
            setIsIngredientChecked(state, isChecked)
        }
        ingredientNameTextView.text = state.name
    }

}
