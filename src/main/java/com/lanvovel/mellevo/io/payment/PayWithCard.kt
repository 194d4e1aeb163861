/*
 * Starts a card payment for an order. It POSTs the order id, card id and optional pin to
 * ps/payments/checkout through the authorized sender taken from Koin. A 202 status means a 3-D
 * Secure step follows, and its body is parsed into the invoice returned to the caller. Any other
 * status that reaches the check returns null, so null means no 3-D Secure step was asked for.
 */
package com.lanvovel.mellevo.io.payment

import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.model.Secure3dInvoice
import com.lanvovel.mellevo.model.payment.PaymentCard
import com.lanvovel.mellevo.ui.payment.impl.parse3dSecureInvoice
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.base.throwables.UnableToParseException
import ic.network.http.HttpException
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.parseOrThrow
import org.koin.java.KoinJavaComponent
import ua.mellevo.common.network.error.NotAuthorizedError

@Throws(
    IoException::class,
    HttpException::class,
    NotAuthorizedError::class,
    MessageException::class,
    UnableToParseException::class,
    InterruptedException::class
)
fun payWithCard(
    orderId: Long,
    card: PaymentCard,
    pin: String?
): Secure3dInvoice? {
    val sendAuthorizedMellevoApiRequest = KoinJavaComponent.getKoin().get<SendAuthorizedMellevoApiRequest>()
    val request = sendAuthorizedMellevoApiRequest.sendAuthorizedMellevoApiRequest(
        method = "POST",
        path = "ps/payments/checkout",
        bodyJson = JsonObject(
            Pair("order", orderId),
            Pair("card", card.id),
            Pair("pin", pin)
        )
    )
    // Only exactly 202 yields an invoice; a 200 or 201, for example, returns null like every other
    // status.
    return when (request.statusCode) {
        202 -> parse3dSecureInvoice(JsonObject.parseOrThrow(request.bodyAsString))
        else -> null
    }
}
