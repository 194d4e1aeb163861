/*
 * Builds a carrier whose message text comes from the given lambda, which is called afresh on every
 * read.
 */
package com.lanvovel.mellevo.ui.invite.contacts.loaded.list

internal fun ContactsListViewCarrier(getMessageToSend: () -> String): ContactsListViewCarrier =
    object : ContactsListViewCarrier() {

        override val messageToSend: String
            get() = getMessageToSend()

    }
