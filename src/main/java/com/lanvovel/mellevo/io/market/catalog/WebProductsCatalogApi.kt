/*
 * Loads a station's product categories from a web endpoint and keeps them in memory, keyed by the
 * adjusted station id. getCategories first passes the id through modifyStationId. If that id is
 * cached, it answers at once without a request. Otherwise it sends an authorized request and hands
 * the response to handleCategoriesResponse. That method parses the JSON, flattens the children of
 * every top-level entry into one list sorted by ordering, builds ProductCategory values, caches
 * them and reports them. Nothing here removes cache entries.
 */
package com.lanvovel.mellevo.io.market.catalog

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.io.market.web.modifyStationId
import com.lanvovel.mellevo.model.products.ProductCategory

import ic.android.storage.res.getResString
import ic.base.throwables.UnableToParseException
import ic.ifaces.cancelable.Cancelable
import ic.network.http.response.HttpResponse
import ic.struct.collection.Collection
import ic.struct.collection.ext.copy.copyToKotlinMutableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.list.empty.EmptyList
import ic.struct.map.editable.EditableMap
import ic.struct.map.editable.default_.DefaultEditableMap
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsIntOrNull
import ic.util.code.json.ext.getAsJsonArrayOrNull
import ic.util.code.json.ext.getAsLongOrNull
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow

import org.koin.java.KoinJavaComponent

object WebProductsCatalogApi : ProductsCatalogApi {

    private val cachedCategoriesByStationId: EditableMap<Long, Collection<ProductCategory>> =
        DefaultEditableMap<Long, Collection<ProductCategory>>()


    override fun getCategories(
        stationId: Long,

        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: (Collection<ProductCategory>) -> Unit
    ): Cancelable? {
        // This adjusted id is both the cache key and the request path segment, and it is passed on
        // so the result is cached under the same key.
        val id = modifyStationId(stationId)

        // On a cache hit, onFinish runs before onSuccess, and no request is sent.
        cachedCategoriesByStationId[id]?.let {
            onFinish()
            onSuccess(it)
        } ?: run {
            // The return leaves getCategories with the request's Cancelable, so the null return
            // below is reached only after a cache hit.
            return KoinJavaComponent.getKoin().get<SendAuthorizedMellevoApiRequest>().sendAuthorizedMellevoApiRequestWithLambdas(
                path = "buta/station/${id}/categories",
                onSuccess = { response -> handleCategoriesResponse(onServerError, id, onSuccess, response) },

                onFinish = onFinish,
                onNetworkFailure = { onNetworkFailure() },
                onNotAuthorized = onNotAuthorized,
                onHttpError = { onServerError(getResString(R.string.serverError)) },
            )
        }

        return null
    }

    private fun handleCategoriesResponse(
        onServerError: (String) -> Unit,
        stationId: Long,
        onSuccess: (Collection<ProductCategory>) -> Unit,
        response: HttpResponse,
    ) {
        // If parsing fails, the server error is reported and nothing is cached or passed to
        // onSuccess.
        val json = try { JsonArray.parseOrThrow(response.bodyAsString) } catch (e: UnableToParseException) {
            onServerError(getResString(R.string.serverError))
            return
        }
        // An empty array is still cached, so later calls for this station skip the network.
        val categories: Collection<ProductCategory> = if (json.length == 0L) {
            EmptyList

        } else {
            // Only the children are emitted, never the top-level entries; for example,
            // [{children:[A,B]},{children:[C]}] gives A, B, C, and a missing "children" counts as
            // none.
            val allChildren =
                DefaultEditableList<JsonObject>().also { allChildren ->
                    json.forEach { categoryJson ->
                        val children =
                            (categoryJson as JsonObject).getAsJsonArrayOrNull("children") ?: JsonArray()

                        children.forEach { child ->
                            allChildren.add(child as JsonObject)
                        }
                    }
                }

            DefaultEditableList<ProductCategory>().also { result ->
                allChildren
                    .copyToKotlinMutableList()
                    .sortedBy {
                        // A missing ordering sorts last, and sortedBy keeps ties in flattened
                        // order; for example, orderings 2, missing, 1 give 1, 2, missing.
                        it.getAsIntOrNull("ordering") ?: Int.MAX_VALUE
                    }
                    .toList()

                    .forEach {
                        // A child without an id throws and ends the whole conversion.
                        val id = it.getAsLongOrNull("id")
                            ?: throw IllegalArgumentException("'id' must be not null")
                        val name = it.getAsStringOrNull("name") ?: ""
                        // A missing count fails the non-null assertion.
                        val count = it.getAsIntOrNull("count")!!
                        // The image is optional, so imageUrl may be null.
                        val photoUrl = it.getAsStringOrNull("image")

                        result.add(
                            ProductCategory(
                                id = id,
                                name = name,
                                productsCount = count,
                                imageUrl = photoUrl
                            )
                        )
                    }
            }
        }

        // The cache is filled before onSuccess, so a request made from inside onSuccess is served
        // from the cache.
        cachedCategoriesByStationId[stationId] = categories

        onSuccess(categories)
    }
}
