/*
 * Station model produced by the API parser, plus a legacy API-model copy built once when the
 * object is constructed.
 */
package com.lanvovel.mellevo.model

import com.lanvovel.mellevo.api.models.Coordinates

import ic.util.geo.Location

import java.math.BigDecimal

class Station(
	val id: Long,
	val region: String?,
	val city: String?,
	val addressInCity: String?,
	val rating: BigDecimal,
	val fullAddress: String,
	val location: Location,
	val scheduleMessage: String?,
	val schedule: Schedule,
	val kitchenSchedule: Schedule?
) {

	/**
	 * Copies only the id (narrowed with toInt), the full address and the latitude and longitude
	 * into the legacy object.
	 */
	val legacy = com.lanvovel.mellevo.api.models.Station()
		.apply {
			val station = this

			station.id = this@Station.id.toInt()
			station.address = fullAddress
			station.coordinates = Coordinates()
				.apply {
					lat = location.latitude
					lng = location.longitude
				}

		}

}
