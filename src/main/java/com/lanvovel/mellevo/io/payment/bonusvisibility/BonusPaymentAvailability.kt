/*
 * Keeps per-category flags in the bonusBalance prefs that say whether bonus payment is available
 * for fuel, charity, QR, market and coffee. Each getter treats a missing key as false, so a flag
 * stays false until its setter has written it.
 */
package com.lanvovel.mellevo.io.payment.bonusvisibility

import ic.storage.prefs.Prefs

private val prefs = Prefs("bonusBalance")

/**
 * The fuel flag is stored under mellevoPay, not under a key named after its category.
 */
fun isBonusPaymentAvailableForFuel(): Boolean =
    prefs.getBooleanOrNull("mellevoPay") ?: false

fun setBonusPaymentAvailableForFuel(value: Boolean) {
    prefs["mellevoPay"] = value
}

fun isBonusPaymentAvailableForCharity(): Boolean =
    prefs.getBooleanOrNull("charity") ?: false

fun setBonusPaymentAvailableForCharity(value: Boolean) {
    prefs["charity"] = value
}

fun isBonusPaymentAvailableForQr(): Boolean =
    prefs.getBooleanOrNull("qr") ?: false

fun setBonusPaymentAvailableForQr(value: Boolean) {
    prefs["qr"] = value
}

fun isBonusPaymentAvailableForMarket(): Boolean =
    prefs.getBooleanOrNull("market") ?: false

fun setBonusPaymentAvailableForMarket(value: Boolean) {
    prefs["market"] = value
}

fun isBonusPaymentAvailableForCoffee(): Boolean =
    prefs.getBooleanOrNull("coffee") ?: false

fun setBonusPaymentAvailableForCoffee(value: Boolean) {
    prefs["coffee"] = value
}
