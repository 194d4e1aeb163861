/*
 * Creates a payable order on the server from a local Order. It picks the endpoint and body by
 * order type, sends the request authorized through a sender resolved from Koin, and reads the
 * order id and amount from the JSON reply.
 */
package com.lanvovel.mellevo.io.payment.createorder

import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.model.payment.Order
import com.lanvovel.mellevo.model.payment.PayableOrder
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.base.throwables.UnableToParseException
import ic.network.http.HttpException
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsFloat64OrNull
import ic.util.code.json.ext.getAsLongOrNull
import ic.util.code.json.ext.parseOrThrow
import org.koin.mp.KoinPlatform
import ua.mellevo.common.network.error.NotAuthorizedError

@Throws(
    NotAuthorizedError::class,
    IoException::class,
    HttpException::class,
    MessageException::class,
    UnableToParseException::class,
    InterruptedException::class,
)
fun createPayableOrder(
    order: Order,
): PayableOrder {
    // The only branch handles Order.Fuel. At most one of volume, amount and full_tank is set,
    // depending on the subtype, and the others are null. For example, a ByVolume order of 20 gives
    // volume 20 with amount and full_tank null. FullTank sends full_tank true.
    val response = when (order) {
        is Order.Fuel -> KoinPlatform.getKoin().get<SendAuthorizedMellevoApiRequest>().sendAuthorizedMellevoApiRequest(
            "POST",
            "orders/fuel",
            bodyJson = JsonObject(
                "qr_code" to order.qrCode,
                "volume" to (order as? Order.Fuel.ByVolume)?.volumeInL,
                "amount" to (order as? Order.Fuel.ByAmount)?.amountInUah,
                "full_tank" to if (order is Order.Fuel.FullTank) true else null,
            ),
        )
    }
    // Parsing uses parseOrThrow. If the "id" or "amount" field is missing or can't be read as a
    // number, the function throws UnableToParseException instead of returning a partial order.
    val json = JsonObject.parseOrThrow(response.bodyAsString)
    return PayableOrder(
        id = json.getAsLongOrNull("id") ?: throw UnableToParseException,
        amountUah = json.getAsFloat64OrNull("amount") ?: throw UnableToParseException,
    )
}
