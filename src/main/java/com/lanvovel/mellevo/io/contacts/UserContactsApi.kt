/*
 * Source of the user's phone contacts, read through one suspending call.
 */
package com.lanvovel.mellevo.io.contacts

import ic.struct.list.List

interface UserContactsApi {
    suspend fun getUserContacts(): List<UserContact>
}
