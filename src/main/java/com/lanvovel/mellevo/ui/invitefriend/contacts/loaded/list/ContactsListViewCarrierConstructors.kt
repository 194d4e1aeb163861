/*
 * Wraps a lambda as a ContactsListViewCarrier whose getMessageToSend calls it afresh on each
 * request.
 */
package com.lanvovel.mellevo.ui.invitefriend.contacts.loaded.list

fun ContactsListViewCarrier(
        getMessageToSend: () -> String
): ContactsListViewCarrier {
    return object: ContactsListViewCarrier() {

        override fun getMessageToSend() = getMessageToSend.invoke()

    }
}
