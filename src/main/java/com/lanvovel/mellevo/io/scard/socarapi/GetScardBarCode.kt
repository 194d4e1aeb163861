/*
 * Fetches the QR value of an S-card by its number through the authorized API sender and returns
 * the qr string from the JSON reply.
 */
package com.lanvovel.mellevo.io.scard.socarapi

import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import ic.base.throwables.IoException
import ic.struct.map.finite.FiniteMap
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.code.json.ext.parseOrThrow
import org.koin.mp.KoinPlatform
import ua.mellevo.common.network.error.NotAuthorizedError

@Throws(NotAuthorizedError::class, IoException::class, Exception::class)
fun getScardBarcode(scardNumber: String): String {
	val httpResponse = KoinPlatform.getKoin().get<SendAuthorizedMellevoApiRequest>().sendAuthorizedMellevoApiRequest(
		path = "scard_itbi/card/qr",
		urlParams = FiniteMap(
			"number" to scardNumber,
		)
	)
	val json = JsonObject.parseOrThrow(httpResponse.bodyAsString)
	// Nothing is caught here, so request errors propagate; a reply without qr throws
	// RuntimeException.
	return json.getAsStringOrNull("qr") ?: throw RuntimeException("key: qr")
}
