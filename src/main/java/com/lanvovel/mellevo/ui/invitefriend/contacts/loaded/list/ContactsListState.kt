/*
 * Holds the set of normalized phone numbers currently selected in the list.
 */
package com.lanvovel.mellevo.ui.invitefriend.contacts.loaded.list

import ic.struct.set.finite.FiniteSet

class ContactsListState(
	val selectedNormalizedPhoneNumbers: FiniteSet<String>,
)
