/*
 * Returns a fixed two-entry card history after blocking the calling thread for two seconds, and
 * ignores the card number and the time range. Both entries carry the current time, the same 123.45
 * amounts and the same placeholder station and issuer text. They differ only in the first unnamed
 * boolean argument.
 */
package com.lanvovel.mellevo.io.scard.socarapi.mock

import com.lanvovel.mellevo.model.scard.transaction.ScardTransaction
import ic.parallel.funs.sleep
import ic.struct.list.List
import ic.struct.list.fromarray.ListFromArray
import ic.system.funs.getCurrentEpochTimeMs
import ic.util.time.Time
import ic.util.time.duration.Duration

fun getMockScardHistory(scardNumber: String, from: Time, to: Time): List<ScardTransaction> {
    // Blocks the calling thread for 2 * 1000 = 2000 ms before building the result.
    sleep(Duration(2 * 1000L).inMs)
    return ListFromArray(arrayOf(ScardTransaction(
        createdAt = Time(getCurrentEpochTimeMs()),
        totalPriceUah = 123.45.toString().toBigDecimal(),
        balanceAfterTransactionUah = 123.45.toString().toBigDecimal(),
        stationTitle = "Name",
        stationImageUrl = "https://i.pinimg.com/originals/f5/dd/1f/f5dd1fbe08290d76bae67dbaf4d3d5ad.jpg",
        siIssuerName = "IssuerName",
        siAddress = "IssuerAddress",
        true,
        false,
        null
    ), ScardTransaction(
        createdAt = Time(getCurrentEpochTimeMs()),
        totalPriceUah = 123.45.toString().toBigDecimal(),
        balanceAfterTransactionUah = 123.45.toString().toBigDecimal(),
        stationTitle = "Name",
        stationImageUrl = "https://i.pinimg.com/originals/f5/dd/1f/f5dd1fbe08290d76bae67dbaf4d3d5ad.jpg",
        siIssuerName = "IssuerName",
        siAddress = "IssuerAddress",
        false,
        false,
        null
    )), true)
}
