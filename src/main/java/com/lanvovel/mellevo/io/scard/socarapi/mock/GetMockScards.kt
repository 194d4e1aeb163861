/*
 * Returns one placeholder card after blocking the calling thread for 2000 ms; payment is enabled,
 * the balance is 1.23 and the limit is null.
 */
package com.lanvovel.mellevo.io.scard.socarapi.mock

import com.lanvovel.mellevo.model.scard.Scard
import ic.parallel.funs.sleep
import ic.util.time.duration.Duration

fun getMockScards(): List<Scard> {
    sleep(Duration(2 * 1000L).inMs)
    return listOf(
        Scard(
            paymentEnabled = true,
            number = "Number",
            balance = 1.23,
            limit = null,
            isNotSCard = false,
            info = "Info",
            firstName = "FirstName",
            lastName = "LastName"
        )
    )
}
