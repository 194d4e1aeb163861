/*
 * Declares how a station's product categories are loaded asynchronously, with one callback per
 * outcome and an optional Cancelable for the pending request.
 */
package com.lanvovel.mellevo.io.market.catalog

import com.lanvovel.mellevo.model.products.ProductCategory
import ic.ifaces.cancelable.Cancelable
import ic.struct.collection.Collection

interface ProductsCatalogApi {

    fun getCategories(
        stationId: Long,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (errorMessage: String) -> Unit,
        onSuccess: (categories: Collection<ProductCategory>) -> Unit
    ): Cancelable?

}
