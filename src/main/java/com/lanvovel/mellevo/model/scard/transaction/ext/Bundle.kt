/*
 * Converts a ScardTransaction to an Android Bundle and back, with both directions using the
 * private key constants below. toBundle writes the time as epoch milliseconds and every other
 * field as it is, and fromBundle rebuilds each field and throws if a required one is missing.
 */
package com.lanvovel.mellevo.model.scard.transaction.ext

import android.os.Bundle

import com.lanvovel.mellevo.model.scard.transaction.ScardTransaction

import ic.android.util.bundle.Bundle
import ic.util.time.Time

import java.math.BigDecimal

fun ScardTransaction.toBundle(): Bundle = Bundle(
        TIME to time.epochMs,
        FUEL_AMOUNT to fuelAmountL,
        COST to costUah,
        NAME to name,
        LOGO_URL to logoUrl,
        ISSUER_NAME to issuerName,
        ISSUER_ADDRESS to issuerAddress,
        IS_MELLEVO to isMellevo,
        IS_COUNTABLE to isCount,
)

fun ScardTransaction.Companion.fromBundle(bundle: Bundle): ScardTransaction {
    return ScardTransaction(
            time = (if (bundle.containsKey(TIME)) bundle.getLong(TIME) else null)!!.run(::Time),
            fuelAmountL = bundle.getString(FUEL_AMOUNT)!!.let(::BigDecimal),
            costUah = bundle.getString(COST)!!.let(::BigDecimal),
            name = bundle.getString(NAME)!!,
            logoUrl = bundle.getString(LOGO_URL),
            issuerName = bundle.getString(ISSUER_NAME),
            issuerAddress = bundle.getString(ISSUER_ADDRESS),
            isMellevo = (if (bundle.containsKey(IS_MELLEVO)) bundle.getBoolean(IS_MELLEVO) else null)!!,
            isCount = (if (bundle.containsKey(IS_COUNTABLE)) bundle.getBoolean(IS_COUNTABLE) else null)!!,
    )
}

/**
 * Both functions share these keys, so changing one stops Bundles written earlier from being read.
 */
private const val TIME: String = "timeEpochMs"
private const val FUEL_AMOUNT: String = "fuelAmountL"
private const val COST: String = "costUah"
private const val NAME: String = "name"
private const val LOGO_URL: String = "logoUrl"
private const val ISSUER_NAME: String = "issuerName"
private const val ISSUER_ADDRESS: String = "issuerAddress"
private const val IS_MELLEVO: String = "isMellevo"
private const val IS_COUNTABLE: String = "is_countable"
