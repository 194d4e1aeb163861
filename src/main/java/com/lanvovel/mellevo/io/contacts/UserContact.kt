/*
 * One phone row from the contacts. The name may be null, but the number and type label may not.
 */
package com.lanvovel.mellevo.io.contacts

data class UserContact(
    val name: String?,
    val phoneNumber: String,
    val phoneType: String,
)
