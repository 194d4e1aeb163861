/*
 * Builds a ChangeCardNameViewController from plain values and lambdas, so ChangeCardNameActivity
 * needs no subclass. Each override forwards to the argument of the same name, and cardId stays
 * fixed after construction.
 */
package com.lanvovel.mellevo.ui.payment.card.changename

// Inside the object the parameters shadow the overridden members of the same names.
internal inline fun ChangeCardNameViewController(
    toShowTitleBar: Boolean,
    cardId: Long,
    crossinline goBack: () -> Unit,
    crossinline goBackWithSuccess: (cardName: String) -> Unit,
    crossinline logoutAndGoToAuthorization: () -> Unit,
) = object : ChangeCardNameViewController(toShowTitleBar) {

    override val cardId: Long get() = cardId

    override fun goBack() {
        goBack()
    }

    override fun goBackWithSuccess(cardName: String) {
        goBackWithSuccess(cardName)
    }

    override fun logoutAndGoToAuthorization() {
        logoutAndGoToAuthorization()
    }

}
