/*
 * Loads contacts through the UserContactsApi that getUserContactsApi returns, which is
 * MellevoUserContactsApi.
 */
package com.lanvovel.mellevo.io.contacts

import ic.struct.list.List

suspend fun getUserContacts(): List<UserContact> = getUserContactsApi().getUserContacts()
