/*
 * Builds an InviteViewCarrier from five lambdas. Each abstract method forwards its arguments to
 * the matching function, so callers can supply the screen's callbacks without writing a subclass.
 */
package com.lanvovel.mellevo.ui.invite

fun InviteViewCarrier(
    setDecorBottomElevationPx: (Int) -> Unit,
    onNotAuthorized: () -> Unit,
    onNetworkFailure: () -> Unit,
    onServerError: (String) -> Unit,
    goToContacts: (String) -> Unit

): InviteViewCarrier = object : InviteViewCarrier() {
    override fun setDecorBottomElevationPx(elevationPx: Int) = setDecorBottomElevationPx.invoke(elevationPx)
    override fun onNotAuthorized() = onNotAuthorized.invoke()
    override fun onNetworkFailure() = onNetworkFailure.invoke()
    override fun onServerError(message: String) = onServerError.invoke(message)
    override fun goToContacts(textToSend: String) = goToContacts.invoke(textToSend)
}
