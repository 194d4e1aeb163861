/*
 * Sends the cart as an order on a background thread and reports the result through callbacks on
 * the UI thread. createOrder builds a JSON payload from the station, time, comment and cart items,
 * then posts it with an authorized request. A successful reply becomes a PayableOrder, and a 422
 * reply is turned into product shortfalls and per-product unavailable ingredients. Every branch
 * calls onFinish before its outcome callback. The returned Task stops the thread and closes the
 * shared task scope, so callbacks dispatched after that are skipped.
 */
package com.lanvovel.mellevo.io.market.ordering.web

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.io.market.ordering.ProductsOrIngredientsNotAvailable
import com.lanvovel.mellevo.io.market.web.modifyStationId
import com.lanvovel.mellevo.model.cart.CartItem
import com.lanvovel.mellevo.model.payment.PayableOrder
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.android.storage.res.getResString
import ic.base.objects.ext.asLongOrThrowNotSupported
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.base.throwables.NotNeededException
import ic.base.throwables.NotSupportedException
import ic.design.task.Task
import ic.design.task.scope.CloseableTaskScope
import ic.ifaces.cancelable.Cancelable
import ic.ifaces.mutable.Mutable
import ic.network.http.HttpException
import ic.design.task.scope.ext.doInUiThread as doInUiThreadIfOpen
import ic.parallel.thread.Thread
import ic.struct.collection.Collection
import ic.struct.collection.ext.copy.copyToKotlinMutableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.struct.map.editable.default_.DefaultEditableMap
import ic.struct.set.editable.EditableSet
import ic.struct.set.editable.default_.DefaultEditableSet
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsFloat64OrNull
import ic.util.code.json.ext.getAsIntOrNull
import ic.util.code.json.ext.getAsJsonArrayOrNull
import ic.util.code.json.ext.getAsJsonObjectOrNull
import ic.util.code.json.ext.getAsLongOrNull
import ic.util.code.json.ext.parseOrThrow
import ic.util.locale.currentLocale
import ic.util.text.time.formatTime
import ic.util.time.Time
import org.koin.java.KoinJavaComponent.getKoin
import ua.mellevo.common.network.error.NotAuthorizedError

/**
 * Returns after starting the worker thread; the caller keeps the returned Cancelable to abandon
 * the request, and until then one of the outcome callbacks follows onFinish on the UI thread.
 */
fun createOrder(
    stationId: Long,
    cartItems: Collection<CartItem>,
    time: Time,
    comment: String,
    onFinish: () -> Unit,
    onNotAuthorized: () -> Unit,
    onNetworkFailure: () -> Unit,
    onServerError: (message: String) -> Unit,
    onProductsOrIngredientsNotAvailable: (ProductsOrIngredientsNotAvailable) -> Unit,
    onSuccess: (PayableOrder) -> Unit,
): Cancelable {

    // Shared by the worker thread, which dispatches callbacks through it, and by cancel, which
    // closes it.
    val taskScope = CloseableTaskScope()

    val thread = object : Thread() {

        override fun toDoInBackground() {

            // Runs the action in the UI thread only while the task scope is still open
            fun toInvokeInUiThread(action: () -> Unit) = taskScope.doInUiThreadIfOpen(action)

            // A blank comment is sent as null, and the time is formatted without a zone suffix in
            // the current locale.
            val payload = JsonObject(
                "station" to modifyStationId(stationId),
                "time" to formatTime(time, "yyyy-MM-dd'T'HH:mm:ss", currentLocale, false),
                "comment" to comment.ifBlank { null },
                "items" to JsonArray().also { jsonOrderItems ->
                    for (orderItem in cartItems.copyToKotlinMutableList()) {
                        // Each cart item becomes one order item; the collections are copied to
                        // Kotlin lists before iterating.
                        jsonOrderItems.add(JsonObject(
                            "product" to orderItem.productId,
                            "quantity" to orderItem.quantity,
                            "addons" to JsonArray().also { jsonAddons ->
                                for (addedId in orderItem.addedIngredientIds.copyToKotlinMutableList()) {
                                    // Each added ingredient id is sent as its own entry with
                                    // quantity fixed at 1.
                                    jsonAddons.add(JsonObject(
                                        "ingredient" to addedId,
                                        "quantity" to 1,
                                    ))
                                }
                            },
                            "exclude" to JsonArray().also { jsonExcludes ->
                                for (removedId in orderItem.removedIngredientIds.copyToKotlinMutableList()) {
                                    // Excluded ingredients carry only their id, with no quantity.
                                    jsonExcludes.add(JsonObject(
                                        "ingredient" to removedId,
                                    ))
                                }
                            },
                        ))
                    }
                },
            )

            try {

                // The request sender is resolved from Koin on every call, inside the try.
                val sendAuthorizedMellevoApiRequest: SendAuthorizedMellevoApiRequest = getKoin().get()

                val expectedStatusCodes = DefaultEditableSet<Int>()
                // 422 is the only status listed as expected, and the HttpException branch below is
                // the one that parses it.
                expectedStatusCodes.addIfNotExists(422)

                val response = sendAuthorizedMellevoApiRequest.sendAuthorizedMellevoApiRequest(
                    method = "POST",
                    path = "orders/goods",
                    expectedErrorCodes = expectedStatusCodes,
                    bodyJson = payload,
                )

                val jsonResponse = JsonObject.parseOrThrow(response.bodyAsString)

                toInvokeInUiThread {
                    onFinish()
                    // The id is required, and amount is read with !!; both are read only inside
                    // the UI block, so this runs only while the scope is open.
                    onSuccess(PayableOrder(
                        requireNotNull(jsonResponse.getAsLongOrNull("id")) { "'id' must be not null" },
                        jsonResponse.getAsFloat64OrNull("amount")!!,
                    ))
                }

            } catch (e: NotAuthorizedError) {
                // Each failure branch below follows the same pattern of onFinish first, then the
                // one matching callback.
                toInvokeInUiThread {
                    onFinish()
                    onNotAuthorized()
                }
            } catch (e: IoException) {
                toInvokeInUiThread {
                    onFinish()
                    onNetworkFailure()
                }
            } catch (e: MessageException) {
                toInvokeInUiThread {
                    onFinish()
                    onServerError(e.message)
                }
            } catch (e: HttpException) {

                // Any HTTP error other than 422 shows the generic localized server error and skips
                // body parsing.
                if (e.response.statusCode != 422) {
                    toInvokeInUiThread {
                        onFinish()
                        onServerError(getResString(R.string.serverError))
                    }
                    return
                }

                // 422 carries the products and ingredients that are not available
                try {

                    // A missing "data" object yields empty product and ingredient lists rather
                    // than an error.
                    val json = JsonObject.parseOrThrow(e.response.bodyAsString)
                        .getAsJsonObjectOrNull("data") ?: JsonObject()

                    val jsonProducts = json.getAsJsonArrayOrNull("products") ?: JsonArray()

                    val productsNotAvailable =
                        DefaultEditableList<ProductsOrIngredientsNotAvailable.ProductNotAvailable>()

                    // Each reported product must have an id that matches a cart item, otherwise a
                    // RuntimeException is thrown and the catch below reports a server error. The
                    // value passed is the cart's total quantity for that product minus the reply's
                    // "quantity". For example, cart items of product 7 with quantities 2 and 3
                    // against a reply quantity of 1 give 5 - 1 = 4.
                    for (index in 0L until jsonProducts.length) {
                        val jsonProduct = jsonProducts.get(index) as JsonObject
                        val productId = requireNotNull(jsonProduct.getAsLongOrNull("id")) {
                            "'id' must be not null"
                        }
                        // This search only checks that the product exists in the cart; the found
                        // item is not used afterwards.
                        var cartItem: CartItem? = null
                        for (item in cartItems.copyToKotlinMutableList()) {
                            if (item.productId == productId) {
                                cartItem = item
                                break
                            }
                        }
                        if (cartItem == null) throw RuntimeException()
                        productsNotAvailable.add(ProductsOrIngredientsNotAvailable.ProductNotAvailable(
                            productId,
                            cartItems.copyToKotlinMutableList().filter { it.productId == productId }
                                .sumOf { it.quantity } - jsonProduct.getAsIntOrNull("quantity")!!,
                        ))
                    }

                    // The reply lists, for each ingredient, the product ids it affects.
                    val jsonIngredients = json.getAsJsonArrayOrNull("ingredients") ?: JsonArray()

                    // Inverts the ingredient-to-product lists into product-to-ingredient sets. For
                    // example, ingredient 3 with products [10, 11] and ingredient 4 with [10] give
                    // 10 → {3, 4} and 11 → {3}.
                    val ingredientIdsByProductId = DefaultEditableMap<Long, EditableSet<Long>>()

                    for (index in 0L until jsonIngredients.length) {
                        val jsonIngredient = jsonIngredients.get(index) as JsonObject
                        val ingredientId = requireNotNull(jsonIngredient.getAsLongOrNull("id")) {
                            "'id' must be not null"
                        }
                        val jsonIngredientProducts =
                            jsonIngredient.getAsJsonArrayOrNull("products") ?: JsonArray()
                        for (productIndex in 0L until jsonIngredientProducts.length) {
                            val jsonProductId = jsonIngredientProducts.get(productIndex)
                            // Each product id must convert to Long; otherwise a
                            // NotSupportedException.Runtime names the element's class, or "null".
                            val productId = try {
                                jsonProductId.asLongOrThrowNotSupported
                            } catch (notSupported: NotSupportedException) {
                                val className = if (jsonProductId == null) {
                                    "null"
                                } else {
                                    jsonProductId::class.qualifiedName ?: "Unknown"
                                }
                                throw NotSupportedException.Runtime("this.className: $className")
                            }
                            // The lock is taken only if the map implements Mutable, and it covers
                            // just the get-or-create, so each product gets a single set; adding
                            // the id happens after release.
                            val mutex = (ingredientIdsByProductId as? Mutable)?.mutex
                            mutex?.seize()
                            val ingredientIds = try {
                                ingredientIdsByProductId.get(productId)
                                    ?: DefaultEditableSet<Long>().also { created ->
                                        ingredientIdsByProductId.set(productId, created)
                                    }
                            } finally {
                                mutex?.release()
                            }
                            ingredientIds.add(ingredientId)
                        }
                    }

                    val ingredientsNotAvailable =
                        DefaultEditableList<ProductsOrIngredientsNotAvailable.IngredientsNotAvailable>()

                    // Builds one entry per product key; the !! holds because the keys come from
                    // the same map.
                    for (productId in ingredientIdsByProductId.keys.copyToKotlinMutableList()) {
                        ingredientsNotAvailable.add(ProductsOrIngredientsNotAvailable.IngredientsNotAvailable(
                            productId,
                            ingredientIdsByProductId.get(productId)!!,
                        ))
                    }

                    val productsOrIngredientsNotAvailable = ProductsOrIngredientsNotAvailable(
                        productsNotAvailable,
                        ingredientsNotAvailable,
                    )

                    // All fields parsed, so the caller receives both lists together after
                    // onFinish.
                    toInvokeInUiThread {
                        onFinish()
                        onProductsOrIngredientsNotAvailable(productsOrIngredientsNotAvailable)
                    }

                } catch (e: Exception) {
                    toInvokeInUiThread {
                        onFinish()
                        onServerError(getResString(R.string.serverError))
                    }
                }

            }

        }

    }

    try {
        // A NotNeededException on start is rethrown as a RuntimeException with an "already
        // started" message.
        thread.startBlockingOrThrowNotNeeded()
    } catch (e: NotNeededException) {
        throw RuntimeException("Service is already started")
    }

    return object : Task {
        /**
         * Stopping does not wait for the thread. A NotNeededException here is recorded to
         * Crashlytics instead of thrown, and the scope is closed in either case, which stops later
         * UI callbacks from running.
         */
        override fun cancel() {
            try {
                thread.stopNonBlockingOrThrowNotNeeded()
            } catch (e: NotNeededException) {
                Firebase.crashlytics.recordException(e)
            }
            taskScope.close()
        }
    }

}
