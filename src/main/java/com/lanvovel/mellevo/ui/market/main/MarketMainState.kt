/*
 * Holds the market screen's station id and selected tab; only the tab converts to and from a JSON
 * object keyed by "type".
 */
package com.lanvovel.mellevo.ui.market.main

import ic.base.throwables.WrongValueException
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsStringOrNull

class MarketMainState(val stationId: Long, val tab: Tab) {

	sealed class Tab {

		object Catalog : Tab() {
			override fun toJsonObject() = JsonObject("type" to "Catalog")
		}

		object Orders : Tab() {
			override fun toJsonObject() = JsonObject("type" to "Orders")
		}

		abstract fun toJsonObject(): JsonObject
		companion object {
			/**
			 * Reverses toJsonObject, so {"type": "Orders"} returns Orders; a missing or non-string
			 * type throws RuntimeException, and any other value throws
			 * WrongValueException.Runtime.
			 */
			fun fromJsonObject(jsonObject: JsonObject): Tab {
				return when (val type = jsonObject.getAsStringOrNull("type") ?: throw RuntimeException("key: type")) {
					"Catalog" -> Catalog
					"Orders" -> Orders
					else -> throw WrongValueException.Runtime("type: " + type)
				}
			}
		}

	}

}
