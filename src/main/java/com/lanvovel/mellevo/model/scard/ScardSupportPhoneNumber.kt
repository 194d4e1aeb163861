package com.lanvovel.mellevo.model.scard

/**
 * Holds the card support phone number as a compile-time string, grouped with spaces.
 */
const val scardSupportPhoneNumber = "000 000 00 00"
