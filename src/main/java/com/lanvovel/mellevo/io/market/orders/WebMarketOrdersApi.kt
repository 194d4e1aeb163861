/*
 * Fetches one page of market orders from the authorized "orders/goods" endpoint at the given
 * offset and turns the JSON "results" array into MarketOrder objects delivered through onSuccess.
 * Network, authorization and HTTP failures each go to their own callback, and HTTP errors become a
 * localized server-error string. Parsing nests three levels (order, item, ingredient), and at each
 * level a Skip is recorded to Crashlytics so that only the failing element is dropped. parseTime
 * and parseIngredientsNames are the shared helpers for timestamps and for the exclude and addon
 * lists.
 */
package com.lanvovel.mellevo.io.market.orders

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.model.market.MarketOrder
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.android.storage.res.getResString
import ic.base.escape.skippable.Skip
import ic.base.throwables.UnableToParseException
import ic.ifaces.cancelable.Cancelable
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.list.fromarray.ListFromArray
import ic.struct.map.finite.FiniteMap
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsBigDecimalOrNull
import ic.util.code.json.ext.getAsIntOrNull
import ic.util.code.json.ext.getAsJsonArrayOrNull
import ic.util.code.json.ext.getAsJsonObjectOrNull
import ic.util.code.json.ext.getAsLongOrNull
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow
import ic.util.locale.currentLocale
import ic.util.time.Time
import ic.util.time.ext.parseOrThrowUnableToParse
import org.koin.java.KoinJavaComponent
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The object keeps no fields, so every call builds its own lists and concurrent requests share
 * nothing here.
 */
object WebMarketOrdersApi : MarketOrdersApi {

    override fun getOrdersPortion(
        offset: Int,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (description: String) -> Unit,
        onSuccess: (List<MarketOrder>) -> Unit
    ): Cancelable? {
        // The sender is looked up in Koin on every call, and its Cancelable result is returned so
        // the caller can abort the request; onFinish is passed through untouched.
        return KoinJavaComponent.getKoin().get<SendAuthorizedMellevoApiRequest>().sendAuthorizedMellevoApiRequestWithLambdas(
            path = "orders/goods",
            urlParams = FiniteMap("offset" to offset.toString()),
            onFinish = onFinish,
            onNetworkFailure = {
                onNetworkFailure()
            },
            onNotAuthorized = onNotAuthorized,
            onHttpError = {
                onServerError(getResString(R.string.serverError))
            },
            onSuccess = { response ->
                JsonObject.parseOrThrow(response.bodyAsString).apply {

                    // Orders collect here and reach onSuccess in a single call once the whole
                    // array has been walked; a missing "results" key gives an empty list rather
                    // than an error.
                    val list_orders: EditableList<MarketOrder> = DefaultEditableList()

                    (getAsJsonArrayOrNull("results") ?: JsonArray())
                        .forEach { order ->
                            // An order that signals Skip is reported and left out of the result
                            try {
                                (order as JsonObject).apply {

                                    // A missing station falls back to an empty object, which later
                                    // makes the address an empty string.
                                    val jsonObject_station: JsonObject =
                                        getAsJsonObjectOrNull("station") ?: JsonObject()

                                    // A missing items array gives an order with no items rather
                                    // than failing the order.
                                    val jsonArray_items: JsonArray =
                                        getAsJsonArrayOrNull("items") ?: JsonArray()

                                    // The numeric id is required, and it becomes id. The
                                    // "external_id" string goes to number.
                                    val int64_id: Long = getAsLongOrNull("id")
                                        ?: throw IllegalArgumentException("'id' must be not null")

                                    // external_id is optional, so number is null when the server
                                    // omits it.
                                    val string_externalId: String? =
                                        getAsStringOrNull("external_id")

                                    // Unlike the ready time, the creation time is mandatory, and a
                                    // missing key throws.
                                    val string_created: String =
                                        getAsStringOrNull("created")
                                            ?: throw RuntimeException("key: created")

                                    val time_created: Time = try {
                                        parseTime(string_created)
                                    } catch (e: UnableToParseException) {
                                        // The parse failure is rethrown as the Runtime variant,
                                        // wrapping the original exception, so a bad creation time
                                        // is not silently turned into null.
                                        throw UnableToParseException.Runtime(e)
                                    }

                                    // An unparsable ready time is treated as absent
                                    val time_readyAt: Time? = getAsStringOrNull("time")?.let {
                                        try {
                                            parseTime(it)
                                        } catch (e: UnableToParseException) {
                                            null
                                        }
                                    }

                                    val string_stationAddress: String =
                                        jsonObject_station.getAsStringOrNull("address") ?: ""

                                    // actual_status is asserted with !!, so a missing value throws
                                    // NullPointerException here; status at the MarketOrder
                                    // constructor is handled the same way.
                                    val int32_actualStatus: Int =
                                        getAsIntOrNull("actual_status")!!

                                    // Each order gets its own item list, filled from the items
                                    // array in server order.
                                    val list_items: EditableList<MarketOrder.Item> = DefaultEditableList()

                                    jsonArray_items.forEach { item ->
                                        try {
                                            (item as JsonObject).run {

                                                val jsonObject_product: JsonObject =
                                                    getAsJsonObjectOrNull("product") ?: JsonObject()

                                                val jsonArray_exclude: JsonArray =
                                                    getAsJsonArrayOrNull("exclude") ?: JsonArray()

                                                val jsonArray_addons: JsonArray =
                                                    getAsJsonArrayOrNull("addons") ?: JsonArray()

                                                // quantity and total_price are both required through
                                                // !!, while the product name defaults to an empty
                                                // string.
                                                val quantity: Int = getAsIntOrNull("quantity")!!

                                                val name: String =
                                                    jsonObject_product.getAsStringOrNull("name") ?: ""

                                                val totalPrice: BigDecimal =
                                                    getAsBigDecimalOrNull("total_price")!!

                                                val quantityAsBigDecimal: BigDecimal =
                                                    quantity.toBigDecimal()

                                                // Quantity zero returns the total unchanged to avoid
                                                // division by zero. Otherwise the scale is at least
                                                // 2 with HALF_UP rounding, for example 100.00 / 3
                                                // gives 33.33 and 10 / 4 gives 2.50.
                                                val pricePerUnit: BigDecimal =
                                                    if (quantity == 0) totalPrice
                                                    else totalPrice.divide(quantityAsBigDecimal, maxOf(totalPrice.scale(), 2), RoundingMode.HALF_UP)

                                                list_items.add(
                                                    MarketOrder.Item(
                                                        name = name,
                                                        quantity = quantity,
                                                        priceForUnitUah = pricePerUnit,
                                                        removedIngredientNames = parseIngredientsNames(jsonArray_exclude),
                                                        addedIngredientNames = parseIngredientsNames(jsonArray_addons),
                                                    )
                                                )
                                            }
                                        } catch (skip: Skip) {
                                            // Only this item is dropped; the rest of the order is
                                            // still built and added.
                                            Firebase.crashlytics.recordException(skip)
                                        }
                                    }

                                    // external_gid becomes qrString and may be null, while
                                    // external_id becomes number.
                                    list_orders.add(
                                        MarketOrder(
                                            id = int64_id,
                                            number = string_externalId,
                                            createdTime = time_created,
                                            deliveryTime = time_readyAt,
                                            address = string_stationAddress,
                                            actual_status = int32_actualStatus,
                                            items = list_items,
                                            qrString = getAsStringOrNull("external_gid"),
                                            status = getAsIntOrNull("status")!!,
                                        )
                                    )
                                }
                            } catch (skip: Skip) {
                                Firebase.crashlytics.recordException(skip)
                            }
                        }

                    onSuccess(list_orders)
                }
            },
        )
    }

    // Tries each known server time format in turn, reporting every failed attempt
    private fun parseTime(string: String): Time {
        // Formats are tried in array order, first without fractional seconds, then with six
        // fractional digits.
        val formats: List<String> = ListFromArray(
            arrayOf("yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ"),
            true
        )
        val locale = currentLocale
        var time: Time? = null
        // The index is a Long because formats.length is compared as one; break stops at the first
        // format that parses.
        for (index in 0L until formats.length) {
            try {
                time = Time.parseOrThrowUnableToParse(string, formats[index], locale)
                break
            } catch (e: UnableToParseException) {
                // A failed attempt is recorded even when a later format succeeds, so a time in the
                // second format always logs one exception.
                Firebase.crashlytics.recordException(e)
            }
        }
        // Reached with null only when every format failed.
        return time ?: throw UnableToParseException
    }

    /**
     * Each entry's nested "ingredient" object supplies a name; a missing object or name adds an
     * empty string, so the output keeps one entry per input element except for those skipped
     * through Skip.
     */
    private fun parseIngredientsNames(jsonArray: JsonArray): List<String> {
        val names: EditableList<String> = DefaultEditableList()
        jsonArray.forEach { entry ->
            try {
                val jsonObject_ingredient: JsonObject =
                    (entry as JsonObject).getAsJsonObjectOrNull("ingredient") ?: JsonObject()
                names.add(jsonObject_ingredient.getAsStringOrNull("name") ?: "")
            } catch (skip: Skip) {
                Firebase.crashlytics.recordException(skip)
            }
        }
        return names
    }
}
