/*
 * Converts the station part of a payment history item from the network model into the app's
 * Station model. The result is a Result: Ok holds the mapped station, and Err holds the error that
 * stopped the mapping.
 */
package com.lanvovel.mellevo.io.paymentcards.mapper

import com.lanvovel.mellevo.io.paymentcards.model.PaymentHistoryItemNetModel
import com.lanvovel.mellevo.model.Schedule
import com.lanvovel.mellevo.model.Station
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import ic.util.geo.Location
import java.math.BigDecimal

internal class StationNetMapper {
    operator fun invoke(stationJson: PaymentHistoryItemNetModel.Station?): Result<Station, Throwable> {
        // Every Throwable raised while mapping is caught and returned as Err rather than thrown.
        // This includes the IllegalArgumentException that requireNotNull raises.
        return try {
            requireNotNull(stationJson) { "station is null" }
            val stationId = requireNotNull(stationJson.id) { "station id must be not null" }
            // The station must be present, and so must its id, its coordinates and their lat and
            // lng. The rating goes through its toString text into a BigDecimal, and a missing
            // rating becomes ZERO. A null address or notification becomes an empty string. Missing
            // working hours default to "0:00" to "23:59", but working hours present with a null
            // from or to make the mapping fail. Missing kitchen hours leave kitchenSchedule null.
            Ok(
                Station(
                    id = stationId,
                    region = stationJson.region,
                    city = stationJson.city,
                    addressInCity = stationJson.street,
                    rating = stationJson.rating?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO,
                    fullAddress = stationJson.address ?: "",
                    location = requireNotNull(stationJson.coordinates) { "coordinates must be not null" }.let { coordinates ->
                        Location(
                            latitude = requireNotNull(coordinates.lat) { "lat must be not null" },
                            longitude = requireNotNull(coordinates.lng) { "lng must be not null" }
                        )
                    },
                    scheduleMessage = stationJson.notification ?: "",
                    schedule = stationJson.workingHours?.let { workingHours ->
                        Schedule(
                            open = requireNotNull(workingHours.from) { "'from' must be not null" },
                            close = requireNotNull(workingHours.to) { "'to' must be not null" },
                        )
                    } ?: Schedule("0:00", "23:59"),
                    kitchenSchedule = stationJson.kitchenWorkingHours?.let { workingHours ->
                        Schedule(
                            open = requireNotNull(workingHours.from) { "'from' must be not null" },
                            close = requireNotNull(workingHours.to) { "'to' must be not null" },
                        )
                    }
                )
            )
        } catch (e: Throwable) {
            // The caller receives the original exception, including its requireNotNull message
            // such as "lat must be not null".
            Err(e)
        }
    }
}
