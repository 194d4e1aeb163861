/*
 * Declares asynchronous calls that start adding a card and set a card's PIN. Each reports its
 * outcome through callbacks and returns an optional Cancelable handle.
 */
package com.lanvovel.mellevo.io.paymentcards2

import ic.ifaces.cancelable.Cancelable

interface PaymentCardsApi {

	fun addCard(
		onFinish: () -> Unit,
		onNotAuthorized: () -> Unit,
		onNetworkFailure: () -> Unit,
		onServerError: (String) -> Unit,
		onSuccess: (CardToAdd) -> Unit,
	): Cancelable?

	fun setPin(
		cardId: Long,
		pinCode: String,
		onFinish: () -> Unit,
		onNotAuthorized: () -> Unit,
		onNetworkFailure: () -> Unit,
		onServerError: (String) -> Unit,
		onSuccess: () -> Unit,
	): Cancelable?
}
