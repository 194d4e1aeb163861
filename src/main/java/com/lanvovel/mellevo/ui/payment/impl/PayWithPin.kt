/*
 * Routes a payment for an order to the helper matching the chosen payment method, passing the
 * caller's outcome callbacks through unchanged so the payment screen reacts the same way whichever
 * method was used.
 */
package com.lanvovel.mellevo.ui.payment.impl

import com.lanvovel.mellevo.model.payment.PayableOrder
import com.lanvovel.mellevo.model.payment.PaymentCard
import com.lanvovel.mellevo.model.payment.PaymentMethod
import com.lanvovel.mellevo.ui.payment.PaymentActivity

/**
 * The pin is forwarded only for card and purse payments; bonus and Google Pay calls ignore it, so
 * null is acceptable there. Google Pay receives the whole order rather than its id and is not
 * given onSuccess.
 */
internal fun PaymentActivity.pay(
    order: PayableOrder,
    paymentMethod: PaymentMethod,
    pin: String?,
    onNetworkFailure: () -> Unit,
    onNotAuthorized: () -> Unit,
    onServerError: (apiError: String?) -> Unit,
    onSuccess: () -> Unit,
) {
    // Any other payment method falls into the empty else branch, so none of the callbacks fire and
    // the caller gets no outcome.
    when (paymentMethod) {
        is PaymentMethod.Bonus ->
            payWithBonuses(
                orderId = order.id,
                onSuccess = onSuccess,
                onNotAuthorized = onNotAuthorized,
                onNetworkFailure = onNetworkFailure,
                onServerError = onServerError,
            )
        is PaymentCard ->
            payWithCard(
                orderId = order.id,
                card = paymentMethod,
                pin = pin,
                onSuccess = onSuccess,
                onServerError = onServerError,
                onNotAuthorized = onNotAuthorized,
                onNetworkFailure = onNetworkFailure,
            )
        is PaymentMethod.GooglePay ->
            payWithGooglePay(
                order = order,
                onServerError = onServerError,
                onNotAuthorized = onNotAuthorized,
                onNetworkFailure = onNetworkFailure,
            )
        is PaymentMethod.Purse ->
            payWithPurse(
                orderId = order.id,
                purse = paymentMethod,
                pin = pin,
                onSuccess = onSuccess,
                onNotAuthorized = onNotAuthorized,
                onNetworkFailure = onNetworkFailure,
                onServerError = onServerError,
            )
        else -> {}
    }
}
