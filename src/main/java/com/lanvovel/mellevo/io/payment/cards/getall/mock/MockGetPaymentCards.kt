/*
 * Stands in for fetching payment cards: it waits two seconds and then builds a fixed list of
 * sample cards instead of making a network call. It is declared with the same exceptions as a real
 * fetch, but none of them are raised here.
 */
package com.lanvovel.mellevo.io.payment.cards.getall.mock

import com.lanvovel.mellevo.model.payment.PaymentCard
import com.lanvovel.mellevo.model.payment.PaymentCardProvider
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import ic.base.escape.skippable.Skip
import ic.base.throwables.IoException
import ic.base.throwables.UnableToParseException
import ic.network.http.HttpException
import ic.parallel.funs.sleep
import ic.struct.list.List
import ic.struct.list.editable.EditableList
import ic.struct.list.editable.default_.DefaultEditableList
import ic.util.time.duration.Duration
import ua.mellevo.common.network.error.NotAuthorizedError

@Throws(IoException::class, HttpException::class, NotAuthorizedError::class, UnableToParseException::class)
fun mockGetPaymentCards(): List<PaymentCard> {
    // Sleeps for 2000 ms (1000 × 2) before returning, which imitates network latency.
    sleep(Duration(1000L * 2).inMs)
    val list: EditableList<PaymentCard> = DefaultEditableList()
    // Builds four cards with ids 1 to 4. An even index gives MasterCard and an odd one gives Visa,
    // so index 0 becomes id 1 MasterCard and index 1 becomes id 2 Visa.
    for (index in 0L until 4L) {
        try {
            list.add(
                PaymentCard(
                    id = index + 1,
                    name = "Card Name",
                    cardNumber = "1234567890",
                    provider = if (index % 2 == 0L) PaymentCardProvider.MasterCard else PaymentCardProvider.Visa,
                    isPinNeeded = true,
                )
            )
        } catch (skip: Skip) {
            // A Skip is recorded to Crashlytics and that card is left out, so the list can end up
            // with fewer than four cards.
            Firebase.crashlytics.recordException(skip)
        }
    }
    list.freeze()
    return list
}
