/*
 * Builds a ContactsViewCarrier from lambdas, with each override passing the call to its matching
 * function. messageToSend invokes getMessageToSend on every read, so the value is never cached.
 */
package com.lanvovel.mellevo.ui.invite.contacts

inline fun ContactsViewCarrier(
    crossinline getMessageToSend: () -> String,
    crossinline requestContactsPermissions: () -> Unit,
    crossinline onNotAuthorized: () -> Unit,
    crossinline onNetworkFailure: () -> Unit,
    crossinline onServerError: (message: String) -> Unit,
) = object : ContactsViewCarrier() {

    override val messageToSend get() = getMessageToSend.invoke()

    override fun onNotAuthorized() = onNotAuthorized.invoke()

    override fun onNetworkFailure() = onNetworkFailure.invoke()

    override fun onServerError(message: String) = onServerError.invoke(message)

    override fun requestContactsPermissions() = requestContactsPermissions.invoke()

}
