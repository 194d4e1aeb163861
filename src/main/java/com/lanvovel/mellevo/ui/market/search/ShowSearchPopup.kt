/*
 * Opens the search popup over this activity. An anonymous controller answers its abstract members
 * from this function's arguments.
 */
package com.lanvovel.mellevo.ui.market.search

import android.app.Activity

import com.lanvovel.mellevo.model.products.Product

import ic.android.system.screenDensityFactor
import ic.android.ui.activity.ext.keyboard.hideKeyboard
import ic.android.ui.popup.activity.openPopup

internal fun Activity.showSearchPopup(
    categoryName: String,
    stationId: Long,
    categoryId: Long?,
    onNotAuthorized: () -> Unit,
    goToProduct: (Product) -> Unit,
) {
    // 64 is scaled by screen density to pixels, and the trailing lambda hides the keyboard.
    openPopup(
        object : MarketSearchViewController() {

            override fun onNotAuthorized() {
                onNotAuthorized.invoke()
            }

            override fun goToProduct(product: Product) {
                goToProduct.invoke(product)
            }

            // The getters read the captured parameters, so the controller sees the values passed
            // to this call.
            override val categoryName: String get() = categoryName
            override val stationId: Long get() = stationId
            override val categoryId: Long? get() = categoryId
        },
        Unit,
        true,
        0xC0FFFFFF.toInt(),
        (64 * screenDensityFactor).toInt(),
    ) { hideKeyboard() }
}
