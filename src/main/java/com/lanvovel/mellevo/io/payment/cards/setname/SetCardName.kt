/*
 * Renames a saved payment card. It sends an authorized PATCH with a JSON body holding the new name
 * to the card's wallet path, using a request sender resolved from Koin, and then drops the cached
 * payment card list.
 */
package com.lanvovel.mellevo.io.payment.cards.setname

import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.io.payment.cards.getall.clearPaymentCardsCache
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.network.http.HttpException
import ic.util.code.json.JsonObject
import org.koin.mp.KoinPlatform
import ua.mellevo.common.network.error.NotAuthorizedError

@Throws(
    IoException::class,
    HttpException::class,
    NotAuthorizedError::class,
    MessageException::class,
    InterruptedException::class,
)
fun setCardName(cardId: Long, name: String) {
    val sendAuthorizedMellevoApiRequest = KoinPlatform.getKoin().get<SendAuthorizedMellevoApiRequest>()
    sendAuthorizedMellevoApiRequest.sendAuthorizedMellevoApiRequest(
        "PATCH",
        "ps/wallet/cards/$cardId",
        bodyJson = JsonObject(
            "name" to name
        )
    )
    // This is reached only when the request returns without throwing. If the PATCH fails, the
    // cache is left as it was.
    clearPaymentCardsCache()
}
