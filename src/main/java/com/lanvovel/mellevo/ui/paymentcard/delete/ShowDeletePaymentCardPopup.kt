/*
 * Shows the delete-card confirmation popup over an activity for one card and returns showPopup's
 * Cancelable. It links the view carrier's abstract hooks to this popup's own closing and to the
 * two lambdas the caller passes in.
 */
package com.lanvovel.mellevo.ui.paymentcard.delete

import android.app.Activity
import com.lanvovel.mellevo.model.PaymentCard
import ic.android.ui.popup.PopupCarrier
import ic.android.ui.popup.activity.showPopup
import ic.interfaces.cancelable.Cancelable

fun Activity.showDeletePaymentCardPopup(
    paymentCard: PaymentCard,
    onNotAuthorized: () -> Unit,
    onPaymentCardDeleted: () -> Unit
): Cancelable = showPopup(

    object : PopupCarrier<PaymentCard>() {

        // The card is the popup's starting state, so it is the state that onUpdateState receives.
        override val initialViewState = paymentCard

        override fun initViewCarrier(): DeletePaymentCardPopupViewCarrier {

            // The PopupCarrier is captured here because, inside the anonymous view carrier below,
            // this refers to the view carrier.
            val popupCarrier = this

            return object : DeletePaymentCardPopupViewCarrier() {

                override fun closePopup() {
                    popupCarrier.closePopup()
                }

                override fun onNotAuthorized() {
                    onNotAuthorized.invoke()
                }

                override fun onPaymentCardDeleted() {
                    onPaymentCardDeleted.invoke()
                }

            }

        }

        // Closing the popup does nothing more here.
        override fun onClosePopup() {}

    },
    true,
    0x40000000

)
