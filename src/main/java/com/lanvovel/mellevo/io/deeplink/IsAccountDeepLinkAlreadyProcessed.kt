/*
 * Persists whether the account deep link has been handled; the flag reads as false until it is
 * first set.
 */
package com.lanvovel.mellevo.io.deeplink

import ic.storage.prefs.Prefs

private val prefs = Prefs("io.deeplink")

fun isAccountDeepLinkAlreadyProcessed() = prefs.getBooleanOrNull("isAccountDeepLinkAlreadyProcessed") ?: false

fun setAccountDeepLinkAlreadyProcessed(value: Boolean) {
    prefs.set("isAccountDeepLinkAlreadyProcessed", value)
}
