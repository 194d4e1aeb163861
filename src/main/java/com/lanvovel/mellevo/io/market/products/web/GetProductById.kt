/*
 * Loads one station product from the shared in-memory cache when toUseCache allows it and there is
 * a hit. Otherwise it sends an authorized API request and stores the parsed result back into that
 * cache. HTTP errors and unparseable bodies both reach onServerError with the generic server error
 * text.
 */
package com.lanvovel.mellevo.io.market.products.web

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.io.market.web.modifyStationId
import com.lanvovel.mellevo.model.products.Product
import ic.android.storage.res.getResString
import ic.base.throwables.UnableToParseException
import ic.ifaces.cancelable.Cancelable
import ic.ifaces.mutable.Mutable
import ic.struct.map.editable.default_.DefaultEditableMap
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.parseOrThrow
import org.koin.java.KoinJavaComponent

fun getProductById(
    stationId: Long,
    productId: Long,
    toUseCache: Boolean,
    onFinish: () -> Unit,
    onNotAuthorized: () -> Unit,
    onNetworkFailure: () -> Unit,
    onServerError: (String) -> Unit,
    onSuccess: (Product) -> Unit
): Cancelable? {
    // The modified id keys the cache and also forms the path, so cached entries match the station
    // the request targets.
    val modifiedStationId = modifyStationId(stationId)
    // Per-station product cache, created on first use
    val cache = cachedProductsByStationId
    // Get-or-create under the cache's mutex when it has one, so concurrent first calls for a
    // station share one inner map.
    val products = if (cache is Mutable) {
        val mutex = cache.mutex
        mutex.seize()
        try {
            cache[modifiedStationId] ?: DefaultEditableMap<Long, Product>().also { cache[modifiedStationId] = it }
        } finally {
            mutex.release()
        }
    } else {
        cache[modifiedStationId] ?: DefaultEditableMap<Long, Product>().also { cache[modifiedStationId] = it }
    }
    if (toUseCache) {
        val cachedProduct = products[productId]
        if (cachedProduct != null) {
            // A hit calls onFinish and then onSuccess, and returns null because no request is
            // pending.
            onFinish()
            onSuccess(cachedProduct)
            return null
        }
    }
    // For example, a modified station id of 7 and product 42 give buta/station/7/goods/42.
    val path = "buta/station/$modifiedStationId/goods/$productId"
    return KoinJavaComponent.getKoin().get<SendAuthorizedMellevoApiRequest>().sendAuthorizedMellevoApiRequestWithLambdas(
        path = path,
        onFinish = onFinish,
        onNetworkFailure = { onNetworkFailure() },
        onNotAuthorized = onNotAuthorized,
        onHttpError = { onServerError(getResString(R.string.serverError)) },
        onSuccess = { response ->
            val json = try { JsonObject.parseOrThrow(response.bodyAsString) } catch (t: UnableToParseException) {
                onServerError(getResString(R.string.serverError))
                return@sendAuthorizedMellevoApiRequestWithLambdas
            }

            val product = parseProductFromJson(modifiedStationId, json)
            products[productId] = product

            onSuccess(product)
        }
    )
}
