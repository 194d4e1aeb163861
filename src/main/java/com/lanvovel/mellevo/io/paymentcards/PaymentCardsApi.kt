/*
 * Declares the payment card operations used by the app: listing cards, loading one card's
 * transaction history, emailing a receipt, and deleting a card. The list, history and delete
 * operations are asynchronous and report their outcome through callbacks. Sending a receipt is a
 * blocking call that throws on failure.
 */
package com.lanvovel.mellevo.io.paymentcards

import com.lanvovel.mellevo.model.payment.PaymentCard
import com.lanvovel.mellevo.model.payment.PaymentCardTransaction
import ic.base.throwables.IoException
import ic.base.throwables.MessageException
import ic.ifaces.cancelable.Cancelable
import ua.mellevo.common.network.error.NotAuthorizedError

interface PaymentCardsApi {
    /**
     * Outcomes arrive through the separate callbacks. onServerError receives a String and
     * onSuccess receives the cards. The returned Cancelable is nullable.
     */
    fun getPaymentCards(
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: (Collection<PaymentCard>)->Unit,
    ): Cancelable?


    fun getPaymentCardHistory(
        paymentCardId: Long,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: (Collection<PaymentCardTransaction>)->Unit,
    ): Cancelable?


    @Throws(NotAuthorizedError::class, IoException::class, MessageException::class, Exception::class)
    fun sendReceiptToEmail(
        transaction: PaymentCardTransaction
    )


    /**
     * Takes the id of the card to delete. onSuccess receives no value.
     */
    fun deletePaymentCard(
        paymentCardId: Long,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: () -> Unit,
    ): Cancelable?
}
