/*
 * Vertical linear layout whose item controllers use anonymous IngredientsToAddItemViewCarrier
 * instances. These route each row's checked-state reads and changes to two function properties set
 * by the owner.
 */
package com.lanvovel.mellevo.ui.market.product

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.lanvovel.mellevo.model.products.Product

import ic.android.ui.viewcarrier.CarrierLinearLayout

internal class IngredientsToAddListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarrierLinearLayout<Product.IngredientToAdd>(context, attrs, defStyleAttr) {

    init {
        orientation = LinearLayout.VERTICAL
    }

    /**
     * Both functions must be assigned before a row is bound or clicked. Otherwise accessing them
     * throws UninitializedPropertyAccessException.
     */
    lateinit var isIngredientChecked: (Product.IngredientToAdd) -> Boolean
    lateinit var setIsIngredientChecked: (Product.IngredientToAdd, Boolean) -> Unit

    /**
     * The properties are read at call time, not captured here, so reassigning them later also
     * affects rows already created.
     */
    override fun generateItemController() = ItemController(
        object : IngredientsToAddItemViewCarrier() {
            override fun isIngredientChecked(ingredient: Product.IngredientToAdd) =
                this@IngredientsToAddListView.isIngredientChecked.invoke(ingredient)

            override fun setIsIngredientChecked(ingredient: Product.IngredientToAdd, isChecked: Boolean) =
                this@IngredientsToAddListView.setIsIngredientChecked.invoke(ingredient, isChecked)

        }
    )
}
