/*
 * Sends a payment card transaction's receipt by email from an Activity, and shows a waiting popup
 * while the request runs. The API call takes five callbacks. The first closes the waiting popup
 * and clears both handles. The second leads to the auth screen. The third and fourth show a
 * connection-failure toast. The fifth shows a confirmation popup. The returned Cancelable shares
 * the captured handles with the first callback.
 */
package com.lanvovel.mellevo.ui.paymentcard.transaction.sendtoemail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.activity.AuthActivity_
import com.lanvovel.mellevo.io.paymentcards.paymentCardsApi
import com.lanvovel.mellevo.model.payment.PaymentCardTransaction
import com.lanvovel.mellevo.ui.common.waiting.showWaitingPopup
import com.lanvovel.mellevo.views.TextViewMuseoBold
import ic.android.application.BaseApplication
import ic.android.storage.res.strings.getResString
import ic.android.ui.popup.PopupCarrier
import ic.android.ui.popup.activity.showPopup
import ic.android.ui.viewcarrier.GenerativeViewCarrier
import ic.android.util.units.screenDensity
import ic.interfaces.cancelable.Cancelable
import ic.util.log.LogLevel
import ic.util.log.Logger

private fun showConnectionFailureToast() {
	val text = getResString(R.string.connectionFailure)
	val logger = Logger.global
	// The message string is built only when debug logging is enabled.
	if (logger.isLogLevelEnabled(LogLevel.Debug)) {
		logger.implementLog(LogLevel.Debug, "showToast", "text: \"$text\"")
	}
	Toast.makeText(BaseApplication.instance, text, Toast.LENGTH_LONG).show()
}

fun Activity.performSendReceiptToEmailFlow(transaction: PaymentCardTransaction): Cancelable {
	var waitingPopup: Cancelable? = showWaitingPopup(this)
	var sendToEmailJob: Cancelable? = null
	// The request's handle is stored in a captured var, so the callbacks and the returned
	// Cancelable can clear it.
	sendToEmailJob = paymentCardsApi.sendReceiptToEmail(
		transaction,
		{
			waitingPopup!!.cancel()
			waitingPopup = null
			sendToEmailJob = null
		},
		{
			// Unauthorized: drop the current task's activities and go to the auth screen
			finishAffinity()
			val intent = Intent(this, AuthActivity_::class.java)
			intent.putExtras(Bundle())
			startActivity(intent)
		},
		{ showConnectionFailureToast() },
		{ showConnectionFailureToast() },
		{
			// The last argument converts 64 dp to pixels, so a screen density of 2.0 gives 128.
			this.showPopup(
				object : PopupCarrier<Unit>() {
					override fun initViewCarrier() = object : GenerativeViewCarrier.UnitState() {
						override fun initSubject() =
							inflateView(R.layout.payment_card_transaction_sent_to_email_popup).apply {
								findViewById<TextViewMuseoBold>(R.id.closeButton).also { closeButton ->
									closeButton.setOnClickListener {
										// The popup's onClosePopup does nothing, so closing has no
										// further effect.
										closePopup()
									}
								}
							}
					}
					override val initialViewState get() = Unit
					override fun onClosePopup() {}
				},
				true,
				1073741824,
				(64 * screenDensity).toInt(),
			)
		}
	)
	return object : Cancelable {
		override fun cancel() {
			// The first callback may already have nulled these handles, so after completion
			// cancel() does nothing.
			waitingPopup?.cancel()
			waitingPopup = null
			sendToEmailJob?.cancel()
			sendToEmailJob = null
		}
	}
}
