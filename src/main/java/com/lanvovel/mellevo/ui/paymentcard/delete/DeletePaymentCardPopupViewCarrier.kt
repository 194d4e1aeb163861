/*
 * Builds the popup that confirms deletion of the PaymentCard given as its state. Delete shows a
 * waiting popup, sends the delete request with that card's id and closes this popup at once. The
 * request's result arrives later, as toasts or subclass callbacks. Cancel only closes the popup.
 */
package com.lanvovel.mellevo.ui.paymentcard.delete

import android.view.View
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.paymentcards.paymentCardsApi
import com.lanvovel.mellevo.model.PaymentCard
import com.lanvovel.mellevo.ui.common.waiting.showWaitingPopup
import ic.android.storage.res.strings.getResString
import ic.android.ui.toast.showToast
import ic.android.ui.view.text.TextView
import ic.android.ui.viewcarrier.GenerativeViewCarrier

abstract class DeletePaymentCardPopupViewCarrier : GenerativeViewCarrier.UnitTransition<PaymentCard>() {

    abstract protected fun closePopup()
    abstract protected fun onNotAuthorized()
    abstract protected fun onPaymentCardDeleted()

    override fun initSubject() = inflateView(R.layout.payment_card_delete_popup)

    override fun onUpdateState(subject: View, state: PaymentCard, transition: Unit?) {

        subject.findViewById<TextView>(R.id.deleteCardButton).setOnClickListener {

            // The waiting popup is cancelled in onFinish, so it stays up until the request ends.
            val waitingPopup = activity.showWaitingPopup()

            paymentCardsApi.deletePaymentCard(
                paymentCardId = state.id,
                onFinish = { waitingPopup.cancel() },
                onNotAuthorized = { onNotAuthorized() },
                onNetworkFailure = { showToast(getResString(R.string.connectionFailure)) },
                onServerError = { showToast(it) },
                onSuccess = { onPaymentCardDeleted() }
            )

            // This runs right after the request is sent, before any of its callbacks, so the
            // confirmation popup is already gone when the result comes in.
            closePopup()

        }

        subject.findViewById<TextView>(R.id.cancelButton).setOnClickListener {
            closePopup()
        }

    }

}
