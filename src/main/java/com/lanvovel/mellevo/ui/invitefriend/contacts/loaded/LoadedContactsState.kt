package com.lanvovel.mellevo.ui.invitefriend.contacts.loaded

import ic.struct.set.finite.FiniteSet

/**
 * The search text and the selected contacts, keyed by normalized phone number.
 */
class LoadedContactsState(
    val contactsFilter: String,
    val selectedContacts: FiniteSet<String>,
)
