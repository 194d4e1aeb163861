/*
 * Saved search text and selected normalized phone numbers of the loaded contacts screen.
 */
package com.lanvovel.mellevo.ui.invite.contacts.loaded

import ic.struct.set.countable.CountableSet

class LoadedContactsState(
    val searchText: String,
    val selectedNormalizedPhoneNumbers: CountableSet<String>
)
