/*
 * Models the market screen's states: Initial names a tab to open, Main holds a station id and the
 * current tab, and Category holds a station id and a product category. Both tab types write and
 * read JSON as an object whose "type" is "Catalog" or "Orders".
 */
package com.lanvovel.mellevo.ui.market

import com.lanvovel.mellevo.model.products.ProductCategory
import ic.base.throwables.WrongValueException
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsStringOrNull

sealed class MarketState {

	class Initial(
		val tabToOpen: TabToOpen
	): MarketState() {
		sealed class TabToOpen {

			abstract fun toJsonObject(): JsonObject

			object Catalog: TabToOpen() {

				override fun toJsonObject(): JsonObject = JsonObject(
					"type" to "Catalog"
				)

			}

			object Orders: TabToOpen() {

				override fun toJsonObject(): JsonObject = JsonObject(
					"type" to "Orders"
				)

			}

			companion object {
				/**
				 * If getAsStringOrNull gives null, a RuntimeException names the key. Any value
				 * other than the two names, e.g. "Cart", throws WrongValueException.Runtime.
				 */
				fun fromJsonObject(jsonObject: JsonObject): TabToOpen {
					val type = jsonObject.getAsStringOrNull("type") ?: throw RuntimeException("key: type")
					return when (type) {
						"Catalog" -> Catalog
						"Orders" -> Orders
						else -> throw WrongValueException.Runtime("type: $type")
					}
				}
			}
		}
	}

	class Main(
		val stationId: Long,
		val tab: Tab
	): MarketState() {

		sealed class Tab {

			abstract fun toJsonObject(): JsonObject

			object Catalog: Tab() {

				override fun toJsonObject(): JsonObject = JsonObject(
					"type" to "Catalog"
				)

			}

			object Orders: Tab() {

				override fun toJsonObject(): JsonObject = JsonObject(
					"type" to "Orders"
				)

			}

			companion object {
				/**
				 * Uses the same format as TabToOpen, so JSON written by one parses as the matching
				 * object of the other.
				 */
				fun fromJsonObject(jsonObject: JsonObject): Tab {
					val type = jsonObject.getAsStringOrNull("type") ?: throw RuntimeException("key: type")
					return when (type) {
						"Catalog" -> Catalog
						"Orders" -> Orders
						else -> throw WrongValueException.Runtime("type: $type")
					}
				}
			}

		}
	}

	class Category(
		val stationId: Long,
		val category: ProductCategory
	): MarketState()
}
