/*
 * Implements ProductsApi over the web by forwarding each call, with all its arguments unchanged,
 * to the top-level function of the same name in this package and returning that function's
 * Cancelable. The object holds no state of its own, and any caching asked for with toUseCache is
 * left to the called functions.
 */
package com.lanvovel.mellevo.io.market.products.web

import com.lanvovel.mellevo.io.market.products.ProductsApi
import com.lanvovel.mellevo.model.products.Product
import ic.ifaces.cancelable.Cancelable
import ic.struct.collection.Collection
import ic.struct.set.finite.FiniteSet

/**
 * Each call is written with the full package path because an unqualified name inside this object
 * would resolve to the overriding member itself and recurse without end.
 */
object WebProductsApi : ProductsApi {

    /**
     * Single-product lookup, where onSuccess receives one Product.
     */
    override fun getProductById(
        stationId: Long,
        productId: Long,
        toUseCache: Boolean,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (message: String) -> Unit,
        onSuccess: (product: Product) -> Unit
    ): Cancelable? =
        com.lanvovel.mellevo.io.market.products.web.getProductById(
            stationId = stationId,
            productId = productId,
            toUseCache = toUseCache,
            onFinish = onFinish,
            onNotAuthorized = onNotAuthorized,
            onNetworkFailure = onNetworkFailure,
            onServerError = onServerError,
            onSuccess = onSuccess
        )

    /**
     * Batch lookup over a set of ids, so the same id can't be passed twice.
     */
    override fun getProductsByIds(
        stationId: Long,
        productIds: FiniteSet<Long>,
        toUseCache: Boolean,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (message: String) -> Unit,
        onSuccess: (products: Collection<Product>) -> Unit
    ): Cancelable? =
        com.lanvovel.mellevo.io.market.products.web.getProductsByIds(
            stationId = stationId,
            productIds = productIds,
            toUseCache = toUseCache,
            onFinish = onFinish,
            onNotAuthorized = onNotAuthorized,
            onNetworkFailure = onNetworkFailure,
            onServerError = onServerError,
            onSuccess = onSuccess
        )

    /**
     * Category listing takes no cache flag, so it is forwarded without toUseCache.
     */
    override fun getProductsByCategory(
        stationId: Long,
        categoryId: Long,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (message: String) -> Unit,
        onSuccess: (products: Collection<Product>) -> Unit
    ): Cancelable? =
        com.lanvovel.mellevo.io.market.products.web.getProductsByCategory(
            stationId = stationId,
            categoryId = categoryId,
            onFinish = onFinish,
            onNotAuthorized = onNotAuthorized,
            onNetworkFailure = onNetworkFailure,
            onServerError = onServerError,
            onSuccess = onSuccess
        )

    /**
     * Forwards to searchProducts, where a null categoryId leaves the category parameter out of the
     * request path.
     */
    override fun searchProducts(
        stationId: Long,
        categoryId: Long?,
        searchQuery: String,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (message: String) -> Unit,
        onSuccess: (products: Collection<Product>) -> Unit
    ): Cancelable? =
        com.lanvovel.mellevo.io.market.products.web.searchProducts(
            stationId = stationId,
            categoryId = categoryId,
            searchQuery = searchQuery,
            onFinish = onFinish,
            onNotAuthorized = onNotAuthorized,
            onNetworkFailure = onNetworkFailure,
            onServerError = onServerError,
            onSuccess = onSuccess
        )

}
