/*
 * Loads all products of one station category over the authorized API and hands them back as a
 * list. Each parsed product is also stored in the shared per-station cache, so later by-id lookups
 * with toUseCache can be answered locally. Items are parsed one at a time: a Skip from one item
 * drops only that item and is reported to Crashlytics. A Break stops the loop but still delivers
 * the products gathered so far, and a missing results array yields an empty list rather than an
 * error.
 */
package com.lanvovel.mellevo.io.market.products.web

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.io.market.web.modifyStationId
import com.lanvovel.mellevo.model.products.Product
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.android.storage.res.getResString
import ic.base.escape.breakable.Break
import ic.base.escape.skippable.Skip
import ic.base.throwables.UnableToParseException
import ic.ifaces.cancelable.Cancelable
import ic.ifaces.mutable.Mutable
import ic.struct.collection.Collection
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.map.editable.default_.DefaultEditableMap
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsJsonArrayOrNull
import ic.util.code.json.ext.parseOrThrow
import org.koin.java.KoinJavaComponent

fun getProductsByCategory(
    stationId: Long,
    categoryId: Long,
    onFinish: () -> Unit,
    onNotAuthorized: () -> Unit,
    onNetworkFailure: () -> Unit,
    onServerError: (String) -> Unit,
    onSuccess: (Collection<Product>) -> Unit
): Cancelable? {
    val modifiedStationId = modifyStationId(stationId)
    // For example, modified station 7 and category 3 request buta/station/7/categories/3/goods.
    val path = "buta/station/$modifiedStationId/categories/$categoryId/goods"
    return KoinJavaComponent.getKoin().get<SendAuthorizedMellevoApiRequest>().sendAuthorizedMellevoApiRequestWithLambdas(
        path = path,
        onFinish = onFinish,
        onNetworkFailure = { onNetworkFailure() },
        onNotAuthorized = onNotAuthorized,
        onHttpError = { onServerError(getResString(R.string.serverError)) },
        onSuccess = { response ->
            val json = try { JsonObject.parseOrThrow(response.bodyAsString) } catch (t: UnableToParseException) {
                // An unparseable body is reported as the generic server error, and onSuccess is
                // not called.
                onServerError(getResString(R.string.serverError))
                return@sendAuthorizedMellevoApiRequestWithLambdas
            }

            val jsonGoods = json.getAsJsonArrayOrNull("results") ?: JsonArray()

            val products = DefaultEditableList<Product>()
            try {
                // The length is read once, and the index is a Long to match the JsonArray's
                // indexing.
                val length = jsonGoods.length
                var index = 0L
                while (index < length) {
                    val item = jsonGoods[index]
                    try {
                        val product = parseProductFromJson(modifiedStationId, item as JsonObject)
                        // Per-station product cache, created on first use
                        val cache = cachedProductsByStationId
                        // This is the same locked get-or-create as in getProductById, repeated for
                        // each item; the inner map is shared with that function's cache lookups.
                        val stationProducts = if (cache is Mutable) {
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
                        stationProducts.set(product.id, product)
                        products.add(product)
                    } catch (skip: Skip) {
                        // For example, with three items where the second throws Skip, the
                        // delivered list holds the first and the third.
                        Firebase.crashlytics.recordException(skip)
                    }
                    index++
                }
            } catch (b: Break) {}
            onSuccess(products)
        }
    )
}
