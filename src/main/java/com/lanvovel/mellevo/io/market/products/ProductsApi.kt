/*
 * Declares the callback-style contract for reading a station's market products: one by id, by
 * category, by a set of ids, or by text search. Each call reports its outcome only through the
 * supplied lambdas and returns a Cancelable? the caller can use to stop the request.
 */
package com.lanvovel.mellevo.io.market.products

import com.lanvovel.mellevo.model.products.Product
import ic.ifaces.cancelable.Cancelable
import ic.struct.collection.Collection
import ic.struct.set.finite.FiniteSet

interface ProductsApi {

    /**
     * When toUseCache is true, a product already held for the station may be delivered without a
     * request, in which case nothing is pending and null is returned.
     */
    fun getProductById(
        stationId: Long,
        productId: Long,
        toUseCache: Boolean,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: (Product) -> Unit
    ): Cancelable?

    fun getProductsByCategory(
        stationId: Long,
        categoryId: Long,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: (Collection<Product>) -> Unit
    ): Cancelable?

    fun getProductsByIds(
        stationId: Long,
        productIds: FiniteSet<Long>,
        toUseCache: Boolean,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: (Collection<Product>) -> Unit
    ): Cancelable?

    fun searchProducts(
        stationId: Long,
        categoryId: Long?,
        searchQuery: String,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: (Collection<Product>) -> Unit
    ): Cancelable?
}
