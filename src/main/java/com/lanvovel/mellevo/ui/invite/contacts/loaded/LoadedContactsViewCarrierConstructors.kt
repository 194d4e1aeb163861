/*
 * Builds a LoadedContactsViewCarrier as an anonymous subclass whose three properties return the
 * values passed in.
 */
package com.lanvovel.mellevo.ui.invite.contacts.loaded

import com.lanvovel.mellevo.io.contacts.UserContact

fun LoadedContactsViewCarrier(
	messageToSend: String,
	userContacts: List<UserContact>,
	registeredUsersNormalizedPhoneNumbers: Set<String>,
) = object : LoadedContactsViewCarrier() {
	override val messageToSend = messageToSend
	override val userContacts = userContacts
	override val registeredUsersNormalizedPhoneNumbers = registeredUsersNormalizedPhoneNumbers
}
