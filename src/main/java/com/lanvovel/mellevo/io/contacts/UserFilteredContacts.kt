/*
 * A contact plus registration and selection flags, both false unless they are passed.
 */
package com.lanvovel.mellevo.io.contacts

class UserFilteredContacts(
    val name: String?,
    val phoneNumber: String,
    val phoneType: String,
    val isContactRegistered: Boolean = false,
    val isSelected: Boolean = false
)
