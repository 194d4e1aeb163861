/*
 * Starts paying an order from the payment activity by dispatching on the chosen payment method to
 * the matching request helper for bonuses, card, Google Pay or purse. When the method needs a PIN,
 * the request waits behind the enter-PIN popup and the submitted PIN goes to the card and purse
 * requests. Otherwise the same dispatch runs at once with a null PIN. Every branch sends a
 * not-authorized result to logoutAndGoToAuth and hands the caller's network-failure and
 * server-error callbacks through unchanged.
 */
package com.lanvovel.mellevo.ui.payment.impl

import com.lanvovel.mellevo.model.payment.PayableOrder
import com.lanvovel.mellevo.model.payment.PaymentCard
import com.lanvovel.mellevo.model.payment.PaymentMethod
import com.lanvovel.mellevo.ui.common.nav.logoutAndGoToAuth
import com.lanvovel.mellevo.ui.payment.PaymentActivity
import com.lanvovel.mellevo.ui.payment.enterpin.openEnterPinPopup

/**
 * Returns without waiting for the payment, and results arrive later through the callbacks handed
 * to the helpers. onCancel is only wired into the PIN popup, so it is never called for a method
 * that needs no PIN. The Bonus branch ignores the entered PIN, so for bonuses the popup acts only
 * as a gate before the request starts.
 */
fun PaymentActivity.pay(
    order: PayableOrder,
    paymentMethod: PaymentMethod,
    onNetworkFailure: () -> Unit,
    onServerError: (message: String?) -> Unit,
    onCancel: () -> Unit,
    onSuccess: () -> Unit,
) {
    // When a PIN is needed, payment starts only after submission. The card and purse payments
    // receive the entered PIN.
    if (paymentMethod.isPinNeeded) {
        // Set once a PIN is submitted, so closing the popup afterwards isn't treated as a cancel
        var isSuccess = false
        // The popup closes itself before onSuccess runs, so it is gone while the request is in
        // flight, and a submitted PIN never reaches onCancel.
        openEnterPinPopup(
            onClose = {},
            onSuccess = { pin ->
                isSuccess = true
                when (paymentMethod) {
                    is PaymentMethod.Bonus -> payWithBonuses(
                        orderId = order.id,
                        onSuccess = onSuccess,
                        onNotAuthorized = { logoutAndGoToAuth() },
                        onNetworkFailure = onNetworkFailure,
                        onServerError = onServerError,
                    )
                    is PaymentCard -> payWithCard(
                        orderId = order.id,
                        card = paymentMethod,
                        pin = pin,
                        onSuccess = onSuccess,
                        onServerError = onServerError,
                        onNetworkFailure = onNetworkFailure,
                        onNotAuthorized = { logoutAndGoToAuth() },
                    )
                    is PaymentMethod.GooglePay -> payWithGooglePay(
                        order = order,
                        onServerError = onServerError,
                        onNetworkFailure = onNetworkFailure,
                        onNotAuthorized = { logoutAndGoToAuth() },
                    )
                    is PaymentMethod.Purse -> payWithPurse(
                        orderId = order.id,
                        purse = paymentMethod,
                        pin = pin,
                        onSuccess = onSuccess,
                        onNetworkFailure = onNetworkFailure,
                        onServerError = onServerError,
                        onNotAuthorized = { logoutAndGoToAuth() },
                    )
                }
            },
            onCancel = {
                if (!isSuccess) onCancel()
            },
        )
    } else {
        // This is the same dispatch as in the popup's onSuccess, but it runs immediately and
        // passes pin = null to card and purse. When a payment method is added, both lists of
        // branches have to be kept in step.
        when (paymentMethod) {
            is PaymentMethod.Bonus -> payWithBonuses(
                orderId = order.id,
                onSuccess = onSuccess,
                onNotAuthorized = { logoutAndGoToAuth() },
                onNetworkFailure = onNetworkFailure,
                onServerError = onServerError,
            )
            is PaymentCard -> payWithCard(
                orderId = order.id,
                card = paymentMethod,
                pin = null,
                onSuccess = onSuccess,
                onServerError = onServerError,
                onNetworkFailure = onNetworkFailure,
                onNotAuthorized = { logoutAndGoToAuth() },
            )
            is PaymentMethod.GooglePay -> payWithGooglePay(
                order = order,
                onServerError = onServerError,
                onNetworkFailure = onNetworkFailure,
                onNotAuthorized = { logoutAndGoToAuth() },
            )
            is PaymentMethod.Purse -> payWithPurse(
                orderId = order.id,
                purse = paymentMethod,
                pin = null,
                onSuccess = onSuccess,
                onNetworkFailure = onNetworkFailure,
                onServerError = onServerError,
                onNotAuthorized = { logoutAndGoToAuth() },
            )
        }
    }
}
