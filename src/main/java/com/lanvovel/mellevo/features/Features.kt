/*
 * Compile-time switch; card PIN handling is off while this is false.
 */
package com.lanvovel.mellevo.features

const val isCardPinEnabled = false
