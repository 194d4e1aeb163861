/*
 * Builds a goods search request for one station, optionally narrowed to a category, sends it
 * through the injected authorized API sender and turns the JSON reply into products. Network
 * failure, not-authorized and finish outcomes go straight to the caller's callbacks. An HTTP error
 * or an unparseable body becomes onServerError with the generic localized server error text. A
 * successful body passes through two handleSearchResponse overloads: the first parses the text,
 * the second walks the "results" array and hands the collected products to onSuccess.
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
import ic.network.http.response.HttpResponse
import ic.struct.collection.Collection
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsJsonArrayOrNull
import ic.util.code.json.ext.parseOrThrow
import ic.util.text.charset.url.encodeUrl
import org.koin.java.KoinJavaComponent

internal fun searchProducts(
    stationId: Long,
    categoryId: Long?,
    searchQuery: String,
    onFinish: () -> Unit,
    onNotAuthorized: () -> Unit,
    onNetworkFailure: () -> Unit,
    onServerError: (message: String) -> Unit,
    onSuccess: (goods: Collection<Product>) -> Unit,
): Cancelable? {
    // The same id goes into both the request path and each parsed product; here modifyStationId
    // returns it unchanged.
    val modifiedStationId = modifyStationId(stationId)
    return KoinJavaComponent.getKoin().get<SendAuthorizedMellevoApiRequest>().sendAuthorizedMellevoApiRequestWithLambdas(
        path = "buta/station/${modifiedStationId}/goods?" +
                "search=${encodeUrl(searchQuery)}" +
                if (categoryId == null) "" else "&category=$categoryId",
        onFinish = onFinish,
        onNetworkFailure = { onNetworkFailure() },
        onNotAuthorized = onNotAuthorized,
        onHttpError = { response ->
            onServerError(getResString(R.string.serverError))
        },
        onSuccess = { response ->
            handleSearchResponse(onServerError, onSuccess, modifiedStationId, response)
        },
    )
}

private fun handleSearchResponse(
    onServerError: (message: String) -> Unit,
    onSuccess: (goods: Collection<Product>) -> Unit,
    stationId: Long,
    response: HttpResponse,
) {
    // When the body can't be parsed, onSuccess is never called for this request.
    val jsonObject = try {
        JsonObject.parseOrThrow(response.bodyAsString)
    } catch (e: UnableToParseException) {
        onServerError(getResString(R.string.serverError))
        return
    }
    handleSearchResponse(onServerError, onSuccess, stationId, response, jsonObject)
}

private fun handleSearchResponse(
    onServerError: (message: String) -> Unit,
    onSuccess: (goods: Collection<Product>) -> Unit,
    stationId: Long,
    response: HttpResponse,
    jsonObject: JsonObject
) {
    // A missing "results" array counts as empty, so onSuccess receives an empty collection rather
    // than an error.
    val jsonItems = jsonObject.getAsJsonArrayOrNull("results") ?: JsonArray()
    val productsList: EditableList<Product> = DefaultEditableList()
    try {
        val length = jsonItems.length
        for (index in 0L until length) {
            val jsonElement = jsonItems.get(index)
            try {
                val jsonProduct = jsonElement as JsonObject
                // Products whose parsing throws Skip are left out, so the list may be shorter than
                // the array.
                productsList.add(parseProductFromJson(stationId, jsonProduct))
            } catch (skip: Skip) {
                // A skipped product is reported and the rest are still parsed
                Firebase.crashlytics.recordException(skip)
            }
        }
    } catch (breakable: Break) {
        // Stops the iteration early
    }
    onSuccess(productsList)
}
