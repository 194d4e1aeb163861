/*
 * Holds the selected phone numbers as a set, so each number appears at most once.
 */
package com.lanvovel.mellevo.ui.invite.contacts.loaded.list

import ic.struct.set.countable.CountableSet

class ContactsListState(
	val selectedNormalizedPhoneNumbers: CountableSet<String>,
)
