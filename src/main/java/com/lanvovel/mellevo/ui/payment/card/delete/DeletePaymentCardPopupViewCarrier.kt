/*
 * Shows a confirmation popup for deleting one payment card. A tap on the delete button shows a
 * waiting popup, asks paymentCardsApi to delete the card by its id and closes this popup. A tap on
 * cancel only closes it. Subclasses decide how closing works and what follows a missing
 * authorization or a successful deletion.
 */
package com.lanvovel.mellevo.ui.payment.card.delete

import android.view.View

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.io.paymentcards.paymentCardsApi
import com.lanvovel.mellevo.model.payment.PaymentCard
import com.lanvovel.mellevo.ui.common.waiting.showWaitingPopup

import ic.android.storage.res.getResString
import ic.android.ui.toast.showToast
import ic.android.ui.viewcarrier.GenerativeViewCarrier

abstract class DeletePaymentCardPopupViewCarrier
	: GenerativeViewCarrier.UnitTransition<PaymentCard>() {
	
	override fun initSubject() = inflateView(R.layout.payment_card_delete_popup)
	
	// The getter calls findViewById on subject each time it is read, so subject must already be
	// inflated.
	private val deleteCardButton get() = subject.findViewById<View>(R.id.deleteCardButton)
	private val cancelButton get() = subject.findViewById<View>(R.id.cancelButton)
	
	protected abstract fun onNotAuthorized()
	protected abstract fun closePopup()
	protected abstract fun onPaymentCardDeleted()
	
	override fun onUpdateState(
		subject: View,
		state: PaymentCard,
		transition: Unit?,
	) {
		deleteCardButton.setOnClickListener {
			val cancelable = showWaitingPopup(activity)
			paymentCardsApi.deletePaymentCard(
				state.id,
				{ cancelable.cancel() },
				{ onNotAuthorized() },
				{ showToast(getResString(R.string.connectionFailure)) },
				::showToast,
				{ onPaymentCardDeleted() },
			)
			// This runs right after the request starts, so the API callbacks may fire after the
			// popup has closed.
			closePopup()
		}
		
		cancelButton.setOnClickListener {
			closePopup()
		}
	}
	
}
