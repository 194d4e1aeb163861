/*
 * Opens the delete-card popup over an activity and returns the Cancelable from showPopup. An
 * anonymous view carrier forwards its closing to the popup carrier and its other hooks to the
 * caller's lambdas.
 */
package com.lanvovel.mellevo.ui.payment.card.delete

import android.app.Activity

import com.lanvovel.mellevo.model.payment.PaymentCard

import ic.android.ui.popup.PopupCarrier
import ic.android.ui.popup.showPopup
import ic.ifaces.cancelable.Cancelable

fun Activity.showDeletePaymentCardPopup(
	paymentCard: PaymentCard,
	onNotAuthorized: () -> Unit,
	onPaymentCardDeleted: () -> Unit,
): Cancelable = showPopup(
	object : PopupCarrier<PaymentCard>() {
		
		override fun initViewCarrier(): DeletePaymentCardPopupViewCarrier {
			// Kept because inside the nested anonymous subclass, this refers to the view carrier,
			// not the popup carrier.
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
		
		override val initialViewState get() = paymentCard
		
		override fun onClosePopup() = Unit
	},
	true,
	0x40000000,
)
