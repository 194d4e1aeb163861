/*
 * Opens the not-available popup as a closeable bottom sheet, using the given state as its first
 * view state. An anonymous PopupCarrier builds a ProductsOrIngredientsNotAvailablePopupViewCarrier
 * that is bound to the caller's stationId and callbacks. Pressing back-to-cart closes the popup
 * before it calls the caller's handler.
 */
package com.lanvovel.mellevo.ui.market.checkout.productsnotavailable

import android.app.Activity
import android.view.View

import com.lanvovel.mellevo.io.market.ordering.ProductsOrIngredientsNotAvailable

import ic.android.ui.popup.PopupCarrier
import ic.android.ui.popup.showBottomSheetPopup
import ic.android.ui.viewcarrier.ViewCarrier
import ic.pattern.carrier.GenerativeCarrier

fun Activity.showProductsOrIngredientsNotAvailablePopup(
    stationId: Long,
    productsOrIngredientsNotAvailable: ProductsOrIngredientsNotAvailable,
    onNotAuthorized: () -> Unit,
    backToCart: () -> Unit,
) {
    showBottomSheetPopup(
        popupCarrier = object : PopupCarrier<ProductsOrIngredientsNotAvailable>() {
            override fun initViewCarrier(): GenerativeCarrier<View, ProductsOrIngredientsNotAvailable, ViewCarrier.Environment, *> {
                // Inside the nested object, this refers to the view carrier, so the outer popup
                // carrier is kept here for closePopup.
                val popupCarrier = this
                // Captured under other names so the overrides below don't resolve to themselves
                val popupStationId = stationId
                val onNotAuthorizedAction = onNotAuthorized
                val backToCartAction = backToCart
                return object : ProductsOrIngredientsNotAvailablePopupViewCarrier() {
                    override val stationId: Long get() = popupStationId
                    override fun onNotAuthorized() = onNotAuthorizedAction()
                    override fun backToCart() {
                        // The popup closes before control returns to the caller's backToCart
                        // action.
                        popupCarrier.closePopup()
                        backToCartAction()
                    }
                }
            }

            override val initialViewState get() = productsOrIngredientsNotAvailable
            // No extra cleanup is done on close, and backToCart does not depend on this hook.
            override fun onClosePopup() {}
        },
        isCloseable = true,
        backgroundTintColorArgb = 0x40000000
    )
}
