/*
 * Sends a station's cart contents to the server as a POST to orders/goods/basket from a background
 * Thread service. Each item becomes a JSON object with only its product id and quantity, so
 * ingredient changes are not sent. The body pairs this array with the station id. Any throwable
 * while building or sending is logged and recorded in Crashlytics instead of reaching the caller.
 * A NotNeededException on start is rethrown as a RuntimeException.
 */
package com.lanvovel.mellevo.io.market.cart.local.impl

import com.lanvovel.mellevo.io.impl.socarapi.sendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.model.cart.CartItem
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.kfunctions.DoNothing
import ic.base.throwables.NotNeededException
import ic.ifaces.action.action1.Action1
import ic.parallel.thread.Thread
import ic.service.Service
import ic.struct.collection.Collection
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ua.mellevo.common.log.logWarning

fun notifyCartUpdated(stationId: Long, cartItems: Collection<CartItem>) {

    val service: Service = object : Thread() {

        override fun toDoInBackground() {

            // The whole request is wrapped so that a failure never escapes the background thread.
            try {

                val items = JsonArray()

                cartItems.breakableForEach(
                    object : Action1<CartItem> {
                        override fun run(arg: CartItem) {
                            items.add(
                                JsonObject(
                                    "product"  to arg.productId,
                                    "quantity" to arg.quantity
                                )
                            )
                        }
                    },
                    DoNothing
                )

                sendAuthorizedMellevoApiRequest(
                    method      = "POST",
                    path        = "orders/goods/basket",
                    bodyJson    =

                        JsonObject(
                            "station" to stationId,
                            "items"   to items
                        )

                )

            } catch (throwable: Throwable) {

                logWarning(throwable, "NotifyCartUpdated")

                Firebase.crashlytics.recordException(throwable)

            }

        }

    }

    try {
        // A new service object is built on each call, and the NotNeededException is turned into an
        // unchecked error.
        service.startBlockingOrThrowNotNeeded()
    } catch (e: NotNeededException) {
        throw RuntimeException("Service is already started")
    }

}
