/*
 * Turns one station JSON object from the API into a Station model, or returns null when given
 * null. The id and the coordinates are required. Missing text, rating and main working hours fall
 * back to defaults. The kitchen schedule is left null when its object is absent.
 */
package com.lanvovel.mellevo.io.stations.web.util

import com.lanvovel.mellevo.model.Schedule
import com.lanvovel.mellevo.model.Station

import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsBigDecimalOrNull
import ic.util.code.json.ext.getAsFloat64OrNull
import ic.util.code.json.ext.getAsLongOrNull
import ic.util.code.json.ext.getAsJsonObjectOrNull
import ic.util.code.json.ext.getAsStringOrNull
import ic.util.geo.Location

import java.math.BigDecimal

fun parseStationFromMellevoApi(
	stationJson: JsonObject?
): Station? {
	if (stationJson == null) return null

	// If the id can't be read as a long, parsing stops with IllegalArgumentException.
	val id = stationJson.getAsLongOrNull("id")
		?: throw IllegalArgumentException("'id' must be not null")

	val region = stationJson.getAsStringOrNull("region")
	val city = stationJson.getAsStringOrNull("city")
	val street = stationJson.getAsStringOrNull("street")

	val address = stationJson.getAsStringOrNull("address") ?: ""

	val lat: Double
	val lng: Double
	(stationJson.getAsJsonObjectOrNull("coordinates") ?: JsonObject()).apply {
		// When "coordinates" is absent, an empty object stands in, so these `!!` calls throw and
		// the coordinates are required in practice.
		lat = getAsFloat64OrNull("lat")!!
		lng = getAsFloat64OrNull("lng")!!
	}
	val location = Location(lat, lng)

	val rating = stationJson.getAsBigDecimalOrNull("rating") ?: BigDecimal.ZERO

	val notification = stationJson.getAsStringOrNull("notification") ?: ""

	// An absent "working_hours" means a whole-day default of 0:00 to 23:59. A present object
	// lacking "from" or "to" throws a RuntimeException that names the key.
	val schedule = stationJson.getAsJsonObjectOrNull("working_hours")?.run {
		Schedule(
			open = getAsStringOrNull("from") ?: throw RuntimeException("key: from"),
			close = getAsStringOrNull("to") ?: throw RuntimeException("key: to")
		)
	} ?: Schedule(open = "0:00", close = "23:59")

	val kitchenSchedule = stationJson.getAsJsonObjectOrNull("kitchen_working_hours")?.run {
		Schedule(
			open = getAsStringOrNull("from") ?: throw RuntimeException("key: from"),
			close = getAsStringOrNull("to") ?: throw RuntimeException("key: to")
		)
	}

	// "street" becomes addressInCity, "address" becomes fullAddress and "notification" becomes
	// scheduleMessage.
	return Station(
		id = id,
		region = region,
		city = city,
		addressInCity = street,
		rating = rating,
		fullAddress = address,
		location = location,
		scheduleMessage = notification,
		schedule = schedule,
		kitchenSchedule = kitchenSchedule
	)
}
