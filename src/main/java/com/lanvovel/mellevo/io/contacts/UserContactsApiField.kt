package com.lanvovel.mellevo.io.contacts

/**
 * Always returns the single MellevoUserContactsApi object.
 */
internal fun getUserContactsApi(): UserContactsApi = MellevoUserContactsApi
