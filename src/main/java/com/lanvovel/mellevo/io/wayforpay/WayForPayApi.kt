package com.lanvovel.mellevo.io.wayforpay

import ic.ifaces.cancelable.Cancelable

/**
 * Adding a payment card through WayForPay's verify form, and its PIN afterwards.
 */
interface WayForPayApi {

    /**
     * onSuccess gets the signed form fields of the new card.
     */
    fun addCard(
        onLoading: () -> Unit,
        onNotAuthorized: () -> Unit,
        onFailure: () -> Unit,
        onFailureResponse: (String) -> Unit,
        onSuccess: (WayForPayCard) -> Unit,
    ): Cancelable?

    fun setPin(
        cardId: Int,
        pin: String,
        onLoading: () -> Unit,
        onNotAuthorized: () -> Unit,
        onFailure: () -> Unit,
        onFailureResponse: (String) -> Unit,
        onSuccess: () -> Unit,
    ): Cancelable?
}
