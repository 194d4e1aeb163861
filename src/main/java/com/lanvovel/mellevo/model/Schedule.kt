/*
 * Holds opening and closing times as strings. fromJsonObject reads "from" and "to" and throws a
 * RuntimeException naming whichever key is missing.
 */
package com.lanvovel.mellevo.model

import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsStringOrNull

class Schedule(
	val open: String,
	val close: String
) {
	companion object {

		fun fromJsonObject(
			jsonObject: JsonObject
		) : Schedule {

			val from = jsonObject.getAsStringOrNull("from") ?: throw RuntimeException("key: from")
			val to = jsonObject.getAsStringOrNull("to") ?: throw RuntimeException("key: to")
			return Schedule(
				open = from,
				close = to
			)

		}

	}
}
