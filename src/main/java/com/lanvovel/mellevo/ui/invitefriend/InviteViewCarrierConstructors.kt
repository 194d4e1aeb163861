/*
 * Builds an InviteViewCarrier from five functions, each abstract hook passing its argument
 * unchanged to the matching function, so a caller can supply the screen's behaviour without
 * writing a subclass.
 */
package com.lanvovel.mellevo.ui.invitefriend

fun InviteViewCarrier(
    setDecorBottomElevation: (Float) -> Unit,
    onNotAuthorized: () -> Unit,
    onNetworkFailure: () -> Unit,
    onServerError: (String) -> Unit,
    goToContacts: (textToSend: String) -> Unit,
): InviteViewCarrier = object : InviteViewCarrier() {

    override fun setDecorBottomElevation(elevation: Float) {
        setDecorBottomElevation.invoke(elevation)
    }

    override fun onNotAuthorized() {
        onNotAuthorized.invoke()
    }

    override fun onNetworkFailure() {
        onNetworkFailure.invoke()
    }

    override fun onServerError(message: String) {
        onServerError.invoke(message)
    }

    override fun goToContacts(textToSend: String) {
        goToContacts.invoke(textToSend)
    }

}
