/*
 * Opens the remove-item popup over an Activity by building an anonymous
 * RemoveCartItemPopupViewCarrier whose inputs come straight from this function's parameters. Its
 * closePopup goes to the enclosing PopupCarrier, and its onCartChanged calls the caller's lambda.
 */
package com.lanvovel.mellevo.ui.market.cart.removepopup

import android.app.Activity
import ic.android.system.screenDensityFactor
import ic.android.ui.popup.PopupCarrier
import ic.android.ui.popup.showPopup
import ic.struct.set.finite.FiniteSet

internal fun Activity.showRemoveCartItemPopup(
    stationId: Long,
    productId: Long,
    removedIngredientIds: FiniteSet<Long>,
    addedIngredientIds: FiniteSet<Long>,
    onCartChanged: () -> Unit,
) {
    this.showPopup(
        object : PopupCarrier<Unit>() {

            override val initialViewState get() = Unit

            override fun initViewCarrier(): RemoveCartItemPopupViewCarrier {
                // The PopupCarrier is kept in a local because inside the nested object below
                // `this` means the view carrier, whose own closePopup would then call itself.
                val popupCarrier = this
                return object : RemoveCartItemPopupViewCarrier() {

                    override val stationId = stationId
                    override val productId = productId
                    override val removedIngredientIds = removedIngredientIds
                    override val addedIngredientIds = addedIngredientIds

                    override fun onCartChanged() {
                        onCartChanged.invoke()
                    }

                    override fun closePopup() {
                        popupCarrier.closePopup()
                    }
                }
            }

            override fun onClosePopup() {}
        },
        true,
        0x40000000,
        (64 * screenDensityFactor).toInt(),
    )
}
