/*
 * Builds a 3-D Secure invoice from a JSON reply and throws RuntimeException when 3ds_url yields
 * null.
 */
package com.lanvovel.mellevo.ui.payment.impl

import com.lanvovel.mellevo.model.Secure3dInvoice
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsStringOrNull

fun parse3dSecureInvoice(json: JsonObject): Secure3dInvoice {
	return Secure3dInvoice(
		url = json.getAsStringOrNull("3ds_url") ?: throw RuntimeException("key: 3ds_url")
	)
}
