package com.lanvovel.mellevo.ui.invite.contacts.util

import com.lanvovel.mellevo.io.contacts.UserContact
import com.lanvovel.mellevo.io.contacts.getUserContacts

// One contact per phone number; numbers with the same digits are kept only once
internal suspend fun getDividedContacts(): List<UserContact> =
    getUserContacts()
        .flatMap { contact -> contact.phoneNumbers.map { phoneNumber ->
            UserContact(
                id = contact.id,
                name = contact.name,
                phoneNumbers = mutableListOf(phoneNumber)
            )
        } }
        .distinctBy { it.phoneNumbers.first().phoneNumber.filter { c -> c.isDigit() } }
