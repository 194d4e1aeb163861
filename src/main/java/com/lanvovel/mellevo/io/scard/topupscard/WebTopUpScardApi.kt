/*
 * Creates a payable order with a POST to orders/scard that carries the provider, card number and
 * amount. The authorized request sender comes from Koin on each call. The new order id is then
 * read from the JSON reply.
 */
package com.lanvovel.mellevo.io.scard.topupscard

import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.model.payment.PayableOrder
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsLongOrNull
import ic.util.code.json.ext.parseOrThrow
import org.koin.mp.KoinPlatform
import ua.mellevo.common.network.error.NotAuthorizedError

internal object WebTopUpScardApi: TopUpScardApi {

    @Throws(IoException::class, NotAuthorizedError::class, MessageException::class, Exception::class)
    override fun createPayableOrder(scardNumber: String, amountUah: Double): PayableOrder {
        val response = KoinPlatform.getKoin().get<SendAuthorizedMellevoApiRequest>().sendAuthorizedMellevoApiRequest(
            method = "POST",
            path = "orders/scard",
            bodyJson = JsonObject(
                "provider" to "itbi",
                "number" to scardNumber,
                "amount" to amountUah
            )
        )
        // A body that is not valid JSON fails inside parseOrThrow. A missing id becomes
        // IllegalArgumentException, which the declared Exception covers.
        val payableOrderId = JsonObject.parseOrThrow(response.bodyAsString).getAsLongOrNull("id")
            ?: throw IllegalArgumentException("'id' must be not null")
        // The order repeats the amount that was requested; no amount is read from the reply.
        return PayableOrder(
            id = payableOrderId,
            amountUah = amountUah
        )
    }

}
