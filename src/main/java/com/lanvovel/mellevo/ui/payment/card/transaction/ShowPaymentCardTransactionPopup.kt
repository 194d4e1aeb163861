/*
 * Opens a closeable popup with a tinted, blurred background that shows one transaction's details.
 * The popup carrier supplies the transaction as the initial state and a new
 * PaymentCardTransactionPopupViewCarrier to render it.
 */
package com.lanvovel.mellevo.ui.payment.card.transaction

import android.app.Activity
import com.lanvovel.mellevo.model.payment.PaymentCardTransaction
import ic.android.system.screenDensityFactor
import ic.android.ui.popup.PopupCarrier
import ic.android.ui.popup.showPopup

fun Activity.showPaymentCardTransactionDetailsPopup(transaction: PaymentCardTransaction) {
    showPopup(
        popupCarrier = object : PopupCarrier<PaymentCardTransaction>() {
            override val initialViewState get() = transaction
            override fun initViewCarrier() = PaymentCardTransactionPopupViewCarrier()
            // Closing needs no cleanup, so nothing is done.
            override fun onClosePopup() = Unit
        },
        isCloseable = true,
        backgroundTintColorArgb = 0x40000000,
        backgroundBlurRadiusPx = (64 * screenDensityFactor).toInt()
    )
}
