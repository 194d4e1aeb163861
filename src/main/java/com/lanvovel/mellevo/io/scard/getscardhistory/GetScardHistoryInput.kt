/*
 * The from and to times that bound a transaction history request.
 */
package com.lanvovel.mellevo.io.scard.getscardhistory

import ic.util.time.Time

data class GetScardHistoryInput(
	val from: Time,
	val to: Time
)
