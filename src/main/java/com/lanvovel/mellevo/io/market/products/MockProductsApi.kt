/*
 * Stands in for the products server. Each of the four requests builds a one-shot runnable that
 * will produce generated products, posts it to the shared global handler with a fixed 1024 ms
 * delay, and returns a cancelable that shares a fresh boolean flag with that runnable. The
 * runnable reads the flag before doing anything. The cancelable sets the flag and unposts the
 * runnable, so cancel works whether or not the post is still pending. Results reach the caller
 * only through onFinish followed by onSuccess.
 */
package com.lanvovel.mellevo.io.market.products

import com.lanvovel.mellevo.model.products.Product
import ic.android.util.handler.globalHandler
import ic.ifaces.cancelable.Cancelable
import ic.struct.collection.Collection
import ic.struct.set.finite.FiniteSet
import kotlin.jvm.internal.Ref

// Answers with generated products after a short delay instead of calling the server.
object MockProductsApi : ProductsApi {
    override fun getProductById(
        stationId: Long,
        productId: Long,
        toUseCache: Boolean,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (errorCode: String) -> Unit,
        onSuccess: (Product) -> Unit,
    ): Cancelable {
        // A fresh flag for each request, shared by reference between the runnable and the
        // cancelable; it starts false.
        val isCanceled = Ref.BooleanRef()
        val runnable = MockProductsApiGetProductByIdRunnable(
            isCanceled,
            onFinish,
            onSuccess,
            productId,
            stationId
        )
        // postDelayed takes milliseconds, so the result arrives about one second after the call.
        globalHandler.postDelayed(runnable, 1024L)
        // Each request has its own runnable instance, so removeCallbacks in cancel drops only this
        // request's post and leaves other pending requests alone.
        return MockProductsApiGetProductByIdCancelable(isCanceled, runnable)
    }

    override fun getProductsByIds(
        stationId: Long,
        productIds: FiniteSet<Long>,
        toUseCache: Boolean,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (errorCode: String) -> Unit,
        onSuccess: (Collection<Product>) -> Unit,
    ): Cancelable {
        val isCanceled = Ref.BooleanRef()
        val runnable = MockProductsApiGetProductsByIdsRunnable(
            isCanceled,
            onFinish,
            onSuccess,
            productIds,
            stationId
        )
        globalHandler.postDelayed(runnable, 1024L)
        return MockProductsApiGetProductsByIdsCancelable(isCanceled, runnable)
    }

    override fun searchProducts(
        stationId: Long,
        categoryId: Long?,
        searchQuery: String,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (errorCode: String) -> Unit,
        onSuccess: (Collection<Product>) -> Unit,
    ): Cancelable {
        val isCanceled = Ref.BooleanRef()
        val runnable = MockProductsApiSearchProductsRunnable(
            isCanceled,
            onFinish,
            onSuccess,
            stationId,
        )
        globalHandler.postDelayed(runnable, 1024L)
        return MockProductsApiSearchProductsCancelable(isCanceled, runnable)
    }

    override fun getProductsByCategory(
        stationId: Long,
        categoryId: Long,
        onFinish: () -> Unit, onNotAuthorized: () -> Unit, onNetworkFailure: () -> Unit, onServerError: (errorCode: String) -> Unit, onSuccess: (Collection<Product>) -> Unit
    ): Cancelable {
        val isCanceled = Ref.BooleanRef()
        val runnable = MockProductsApiGetProductsByCategoryRunnable(
            isCanceled,
            onFinish,
            onSuccess,
            stationId,
        )
        globalHandler.postDelayed(runnable, 1024L)
        return MockProductsApiGetProductsByCategoryCancelable(isCanceled, runnable)
    }
}
