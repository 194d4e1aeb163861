/*
 * Stands in for PaymentCardsApi without any network or storage. Each call posts a Runnable to the
 * global handler that fires after 1024 ms and calls onFinish and then onSuccess with fixed or
 * generated data. The returned Task removes that same Runnable, so cancelling before the delay
 * means neither callback runs. onNotAuthorized, onNetworkFailure and onServerError are never
 * invoked.
 */
package com.lanvovel.mellevo.io.paymentcards

import com.lanvovel.mellevo.model.PaymentCard
import com.lanvovel.mellevo.model.PaymentCardProvider
import com.lanvovel.mellevo.model.PaymentCardTransaction
import com.lanvovel.mellevo.model.Station
import ic.android.util.geo.getLastKnownLocation
import ic.android.util.handler.getGlobalHandler
import ic.design.task.Task
import ic.interfaces.cancelable.Cancelable
import ic.struct.collection.Collection
import ic.struct.list.fromarray.ListFromArray
import ic.util.time.Time
import java.math.BigDecimal

object DummyPaymentCardsApi : PaymentCardsApi {

    override fun getPaymentCards(
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (description: String) -> Unit,
        onSuccess: (cards: Collection<PaymentCard>) -> Unit
    ): Cancelable {

        // Kept in a val so cancel() can hand the exact same instance to removeCallbacks; a fresh
        // Runnable there would not match and the callbacks would still fire.
        val runnable = object : Runnable {
            override fun run() {
                onFinish()
                // Always the same two cards, ids 1 and 2, one MasterCard and one Visa, with
                // neither marked as default.
                onSuccess(ListFromArray(
                    PaymentCard(
                        id = 1,
                        titleFromUser = "Card 1",
                        cardNumber = "Card number 1",
                        provider = PaymentCardProvider.MasterCard,
                        isDefault = false
                    ),
                    PaymentCard(
                        id = 2,
                        titleFromUser = "Card 2",
                        cardNumber = "Card number 2",
                        provider = PaymentCardProvider.Visa,
                        isDefault = false
                    ),
                ))
            }
        }

        // postDelayed takes milliseconds, so results arrive about one second after the call.
        getGlobalHandler().postDelayed(runnable, 1024L)

        return object : Task {
            // Removing callbacks after the Runnable has already run has no effect, so a late
            // cancel does not undo callbacks already delivered.
            override fun cancel() {
                getGlobalHandler().removeCallbacks(runnable)
            }
        }

    }

    /**
     * paymentCardId is ignored, and every returned transaction carries paymentCardId 123L
     * whichever card was asked for.
     */
    override fun getPaymentCardHistory(
        paymentCardId: Long,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (description: String) -> Unit,
        onSuccess: (list: Collection<PaymentCardTransaction>) -> Unit
    ): Cancelable {

        val runnable = object : Runnable {
            override fun run() {
                onFinish()
                // Builds 16 transactions with indices 0 to 15, each using its index as both the
                // string id and the station id, with 8 items each. Item quantity is
                // (transactionIndex - orderItemIndex) * 123, so transaction 2 gives 246, 123, 0,
                // -123 and onward. amount stays 123.45 regardless of the items. The location and
                // timestamp are read when the Runnable runs, not when the method is called.
                onSuccess(ListFromArray(
                    *Array<PaymentCardTransaction>(16) { transactionIndex ->
                        PaymentCardTransaction(
                            type = PaymentCardTransaction.Type.OrderAtStation,
                            id = transactionIndex.toString(),
                            paymentCardId = 123L,
                            station = Station(
                                id = transactionIndex,
                                region = "Region",
                                city = "City",
                                address = "Address in city",
                                pricePerLiter = BigDecimal(3.3),
                                name = "Station address",
                                location = getLastKnownLocation()
                            ),
                            datetime = Time(System.currentTimeMillis()),
                            items = ListFromArray(
                                *Array<PaymentCardTransaction.Item>(8) { orderItemIndex ->
                                    PaymentCardTransaction.Item(
                                        name = "Item name $orderItemIndex",
                                        unitPrice = 1234,
                                        quantity = (transactionIndex - orderItemIndex) * 123
                                    )
                                }
                            ),
                            amount = BigDecimal("123.45")
                        )
                    }
                ))
            }
        }

        // Uses the same 1024 ms delay and cancel pattern as getPaymentCards.
        getGlobalHandler().postDelayed(runnable, 1024L)

        return object : Task {
            override fun cancel() {
                getGlobalHandler().removeCallbacks(runnable)
            }
        }

    }

    /**
     * No card is removed, so a later getPaymentCards still returns both cards.
     */
    override fun deletePaymentCard(
        paymentCardId: Long,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (description: String) -> Unit,
        onSuccess: () -> Unit
    ): Cancelable {

        val runnable = object : Runnable {
            override fun run() {
                onFinish()
                onSuccess()
            }
        }

        getGlobalHandler().postDelayed(runnable, 1024L)

        return object : Task {
            override fun cancel() {
                getGlobalHandler().removeCallbacks(runnable)
            }
        }

    }

    /**
     * The transaction is not read, and no email is sent; success is simply reported after the
     * delay.
     */
    override fun sendReceiptToEmail(
        transaction: PaymentCardTransaction,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (description: String) -> Unit,
        onSuccess: () -> Unit
    ): Cancelable {

        val runnable = object : Runnable {
            override fun run() {
                onFinish()
                onSuccess()
            }
        }

        // Uses the same delayed post as the other methods, so all four calls finish about one
        // second after they are made.
        getGlobalHandler().postDelayed(runnable, 1024L)

        return object : Task {
            override fun cancel() {
                getGlobalHandler().removeCallbacks(runnable)
            }
        }

    }

}
