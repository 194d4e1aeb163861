/*
 * Builds the JSON body for order preparation from a station and its cart items, posts it through
 * the authorized API sender taken from Koin, and turns the response into a PreparedOrder holding
 * the earliest and latest allowed times. HTTP errors become a message string for onServerError,
 * while network and authorization failures are passed straight through.
 */
package com.lanvovel.mellevo.io.market.ordering.web

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.io.market.web.modifyStationId
import com.lanvovel.mellevo.model.cart.CartItem
import com.lanvovel.mellevo.model.market.PreparedOrder
import ic.android.storage.res.getResString
import ic.base.throwables.UnableToParseException
import ic.ifaces.cancelable.Cancelable
import ic.struct.collection.Collection
import ic.system.funs.getCurrentEpochTimeMs
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow
import ic.util.locale.Locale
import ic.util.time.Time
import ic.util.time.ext.dayOfMonth
import ic.util.time.ext.millisecond
import ic.util.time.ext.month
import ic.util.time.ext.parseOrThrowUnableToParse
import ic.util.time.ext.second
import ic.util.time.ext.year
import ic.util.time.impl.calendarValuesToEpochMs
import org.koin.java.KoinJavaComponent

fun prepareOrder(
    stationId: Long,
    cartItems: Collection<CartItem>,
    onFinish: () -> Unit,
    onNotAuthorized: () -> Unit,
    onNetworkFailure: () -> Unit,
    onServerError: (String) -> Unit,
    onSuccess: (PreparedOrder) -> Unit
): Cancelable? {

    val modifiedStationId = modifyStationId(stationId = stationId)

    val items = JsonArray()

    // Each cart item becomes one entry with its product, quantity, added ingredients and removed
    // ingredients. An empty cart yields an empty items array.
    cartItems.forEach { it ->

        items.add(JsonObject(
            "product" to it.productId,
            "quantity" to it.quantity,
            "addons" to JsonArray().apply {
                // Every added ingredient is sent with quantity 1, so an id listed twice produces
                // two entries rather than quantity 2.
                it.addedIngredientIds.forEach { ingredientId ->
                    add(JsonObject(
                        "ingredient" to ingredientId,
                        "quantity" to 1
                    ))
                }
            },
            "exclude" to JsonArray().apply {
                // Removed ingredients carry only their id, with no quantity.
                it.removedIngredientIds.forEach { ingredientId ->
                    add(JsonObject(
                        "ingredient" to ingredientId
                    ))
                }
            }
        ))
    }

    val jsonBody = JsonObject(
        "station" to modifiedStationId,
        "items" to items
    )

    return KoinJavaComponent.getKoin().get<SendAuthorizedMellevoApiRequest>().sendAuthorizedMellevoApiRequestWithLambdas(
        method = "POST",
        path = "orders/goods/time",
        bodyJson = jsonBody,
        onFinish = onFinish,
        onNetworkFailure = { onNetworkFailure() },
        onNotAuthorized = { onNotAuthorized() },
        onHttpError = { response ->
            val text = response.bodyAsString
            val message: String? = try {
                // The server's message field is preferred. A body that is not JSON, or that lacks
                // the field, falls back to the generic server error string.
                JsonObject.parseOrThrow(text).getAsStringOrNull("message")
            } catch (e: UnableToParseException) {
                null
            }
            onServerError(message ?: getResString(R.string.serverError))
        },
        onSuccess = { response ->
            val jsonObject = JsonObject.parseOrThrow(response.bodyAsString)
            val minTime = (jsonObject.getAsStringOrNull("min_time") ?: throw RuntimeException("key: min_time")).let {
                // min_time is required: a missing key or a value that does not match the pattern
                // throws a RuntimeException naming the key or the bad string, and no callback is
                // called.
                try {
                    Time.parseOrThrowUnableToParse(it, "yyyy-MM-dd'T'HH:mm:ss", Locale("en", "GB"))
                } catch (e: UnableToParseException) {
                    throw RuntimeException("string: $it")
                }
            }
            // Without a parsable max_time, today at 23:30 is used
            val maxTime = jsonObject.getAsStringOrNull("max_time")?.let {
                try {
                    Time.parseOrThrowUnableToParse(it, "yyyy-MM-dd'T'HH:mm:ss", Locale("en", "GB"))
                } catch (e: UnableToParseException) {
                    // An unparsable max_time is treated like a missing one and falls through to
                    // the fallback below.
                    null
                }
            } ?: Time(getCurrentEpochTimeMs()).let {
                // Only the hour and minute are replaced, and seconds and milliseconds come from
                // the current time, so at 14:05:12.345 the fallback is 23:30:12.345 on the same
                // day.
                Time(
                    calendarValuesToEpochMs(
                        it.year,
                        it.month,
                        it.dayOfMonth,
                        23,
                        30,
                        it.second,
                        it.millisecond
                    )
                )
            }
            onSuccess(
                PreparedOrder(minTime, maxTime)
            )
        }
    )
}
