/*
 * Shows one card transaction's details in a closable popup over a translucent black tint, with a
 * blur of 64 dp converted to pixels.
 */
package com.lanvovel.mellevo.ui.paymentcard.transaction

import android.app.Activity
import com.lanvovel.mellevo.model.payment.PaymentCardTransaction
import ic.android.ui.popup.PopupCarrier
import ic.android.ui.popup.activity.showPopup
import ic.android.util.units.getScreenDensity

internal fun Activity.showPaymentCardTransactionDetailsPopup(
    transaction: PaymentCardTransaction
) {
    showPopup(
        popupCarrier = object : PopupCarrier<PaymentCardTransaction>() {

            // A new view carrier is made each time the popup opens its content.
            override fun initViewCarrier(
            ) = PaymentCardTransactionPopupViewCarrier()

            // Read when the content opens, so it always shows the transaction passed in.
            override val initialViewState
                get() = transaction

            // Nothing is released when the popup closes.
            override fun onClosePopup(
            ) {}
        },
        isCloseable = true,
        backgroundTintColorArgb = 0x40000000,
        backgroundBlurRadiusPx = (64f * getScreenDensity()).toInt(),
    )
}
