/*
 * Caches the card list from getPaymentCardsFromServer in memory. A mutex makes concurrent callers
 * wait, so while the cache is empty only one fetch runs at a time. clearPaymentCardsCache drops
 * the list without taking the mutex, and the next getPaymentCards call fetches again.
 */
package com.lanvovel.mellevo.io.payment.cards.getall

import com.lanvovel.mellevo.model.payment.PaymentCard
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.base.throwables.UnableToParseException
import ic.network.http.HttpException
import ic.parallel.mutex.Mutex
import ic.struct.list.List
import ua.mellevo.common.network.error.NotAuthorizedError

private var cache: List<PaymentCard>? = null

private val mutex = Mutex()

fun clearPaymentCardsCache() {
    cache = null
}

@Throws(
    IoException::class,
    HttpException::class,
    NotAuthorizedError::class,
    UnableToParseException::class,
    MessageException::class,
    InterruptedException::class
)
fun getPaymentCards(): List<PaymentCard> {
    mutex.seize()
    try {
        // If the fetch throws, the cache stays null and finally still releases the mutex, so a
        // later call retries.
        return cache ?: getPaymentCardsFromServer().also { cache = it }
    } finally {
        mutex.release()
    }
}
