/*
 * Builds a ContactsViewCarrier from plain lambdas: an anonymous subclass forwards each overridden
 * callback straight to the matching function argument, so callers supply behaviour inline instead
 * of declaring a subclass.
 */
package com.lanvovel.mellevo.ui.invitefriend.contacts

fun ContactsViewCarrier(
        getMessageToSend: () -> String,
        requestContactsPermissions: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit
): ContactsViewCarrier {
    return object: ContactsViewCarrier() {

        override fun requestContactsPermissions() {
            requestContactsPermissions.invoke()
        }

        /**
         * The lambda runs on every call, so the message reflects whatever it returns at that
         * moment.
         */
        override fun getMessageToSend() = getMessageToSend.invoke()

        override fun onNotAuthorized() {
            onNotAuthorized.invoke()
        }

        override fun onNetworkFailure() {
            onNetworkFailure.invoke()
        }

        override fun onServerError(message: String) {
            onServerError.invoke(message)
        }

    }
}
