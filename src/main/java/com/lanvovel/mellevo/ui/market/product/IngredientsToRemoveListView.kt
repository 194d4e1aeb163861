/*
 * Lays out ingredients that can be removed from a product as a vertical list, with one item
 * controller per entry. Each item's checked state is read and changed only through the two lambda
 * properties that the owner of the list assigns.
 */
package com.lanvovel.mellevo.ui.market.product

import android.content.Context
import android.util.AttributeSet
import com.lanvovel.mellevo.model.products.Product
import ic.android.ui.viewcarrier.CarrierLinearLayout

class IngredientsToRemoveListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CarrierLinearLayout<Product.IngredientToRemove>(
    context,
    attrs,
    defStyleAttr,
) {

    init {
        orientation = VERTICAL
    }

    override fun generateItemController(): ItemController<*> {
        return this.run {

            // Each call reads the list's current lambda, so a lambda assigned later also reaches
            // carriers that already exist.
            val carrier = object : IngredientsToRemoveItemViewCarrier() {
                override fun isIngredientChecked(ingredient: Product.IngredientToRemove): Boolean {
                    // The lambda has an extension type, so the ingredient passed here becomes its
                    // receiver.
                    return this@run.isIngredientChecked.invoke(ingredient)
                }

                override fun setIsIngredientChecked(ingredient: Product.IngredientToRemove, isChecked: Boolean) {
                    this@run.setIsIngredientChecked.invoke(ingredient, isChecked)
                }
            }

            object : ItemController<IngredientsToRemoveItemViewCarrier>() {
                override fun getViewCarrier(): IngredientsToRemoveItemViewCarrier = carrier

                override fun onIndexChanged(index: Int) {

                }
            }
        }
    }

    /**
     * Both lambdas must be assigned before any item reads or toggles its state, otherwise an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var isIngredientChecked: Product.IngredientToRemove.() -> Boolean
    lateinit var setIsIngredientChecked: Product.IngredientToRemove.(isChecked: Boolean) -> Unit
}
