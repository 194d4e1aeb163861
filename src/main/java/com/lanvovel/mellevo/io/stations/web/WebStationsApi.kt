/*
 * Loads stations from the web API through an authorized request taken from Koin and builds
 * nearest-station and by-id lookups on top of that one call. Only getStations goes to the network.
 * The other three methods wrap its onSuccess and pass every other callback through unchanged,
 * without giving a services argument. An unfiltered result is stored in the object's shared cache,
 * and later unfiltered calls are answered from it at once, with null returned in place of a
 * Cancelable.
 */
package com.lanvovel.mellevo.io.stations.web

import com.lanvovel.mellevo.R
import com.lanvovel.mellevo.api.models.Service
import com.lanvovel.mellevo.io.impl.socarapi.SendAuthorizedMellevoApiRequest
import com.lanvovel.mellevo.io.stations.StationsApi
import com.lanvovel.mellevo.io.stations.web.util.parseStationFromMellevoApi
import com.lanvovel.mellevo.model.Station
import ic.android.storage.res.getResString
import ic.base.escape.skippable.Skip
import ic.base.kcollections.ext.copy.copyToList
import ic.base.throwables.UnableToParseException
import ic.ifaces.cancelable.Cancelable
import ic.struct.collection.Collection
import ic.struct.collection.ext.copy.convert.copyConvertToList
import ic.struct.collection.ext.copy.copyToKotlinMutableList
import ic.struct.collection.ext.count.isEmpty
import ic.struct.collection.ext.reduce.find.find
import ic.struct.list.List
import ic.struct.list.ext.concat
import ic.struct.map.finite.FiniteMap
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.getAsJsonArrayOrNull
import ic.util.code.json.ext.parseOrThrow
import ic.util.geo.Location
import ic.util.geo.getDistanceInM
import org.koin.mp.KoinPlatform

/**
 * Being an object, the cache below is one per process and is shared by every caller of these
 * methods.
 */
object WebStationsApi : StationsApi {

    // Full station list, kept only for requests without a service filter
    private var cachedStations : ic.struct.collection.Collection<Station>? = null

    override fun getStations(
        services: Collection<Service>,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: (ic.struct.collection.Collection<Station>) -> Unit
    ): Cancelable? {
        // A cache hit calls onFinish and then onSuccess synchronously and returns null, so callers
        // must accept a null Cancelable even when they get data.
        if (cachedStations != null && services.isEmpty()) {
            onFinish()
            onSuccess(cachedStations!!)
            return null
        }
        // A missing "results" array gives an empty list, and entries that parseStationFromMellevoApi
        // returns null for are skipped instead of failing the whole response.
        return KoinPlatform.getKoin().get<SendAuthorizedMellevoApiRequest>().sendAuthorizedMellevoApiRequestWithLambdas(
            path = "stations",
            urlParams = FiniteMap(
                "service" to (
                    if (services.isEmpty()) null
                    else services.copyConvertToList {
                        // Service ids are joined with commas, so services with ids 3 and 7 send
                        // service=3,7; with no services the value is null.
                        it.id.toString()
                    }.concat(',')
                )
            ) as FiniteMap<String, String>,
            onFinish = onFinish,
            onNetworkFailure = { onNetworkFailure() },
            onNotAuthorized = onNotAuthorized,
            onHttpError = { onServerError(getResString(R.string.serverError)) },
            onSuccess = { response ->
                val bodyAsString = response.bodyAsString
                val jsonObject = try {
                    JsonObject.parseOrThrow(bodyAsString)
                } catch (e: UnableToParseException) {
                    // Parse failures escape the onSuccess callback as a runtime exception whose
                    // message carries the raw body; the original exception is not attached.
                    throw UnableToParseException.Runtime("jsonString: $bodyAsString")
                }
                val jsonArray = jsonObject.getAsJsonArrayOrNull("results") ?: JsonArray()
                val stations = jsonArray.copyConvertToList { item ->
                    parseStationFromMellevoApi(item as JsonObject) ?: throw Skip
                }
                if (services.isEmpty()) {
                    // Filtered responses never touch the cache, and nothing here clears it, so the
                    // first full list is served for every later unfiltered call.
                    cachedStations = stations
                }
                onSuccess(stations)
            }
        )
    }

    /**
     * Sorts a copy of all stations by ascending distance from location; sortBy is stable, so
     * stations at equal distance keep the API order. For example, distances 800, 120 and 450 m
     * come back ordered 120, 450, 800.
     */
    override fun getNearestStations(
        location: Location,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: (List<Station>) -> Unit
    ): Cancelable? {
        return getStations(
            onFinish = onFinish,
            onNotAuthorized = onNotAuthorized,
            onNetworkFailure = onNetworkFailure,
            onServerError = onServerError,
            onSuccess = { stations ->
                val stationsList = stations.copyToKotlinMutableList()
                stationsList.sortBy { station ->
                    getDistanceInM(location, station.location)
                }
                onSuccess(stationsList.copyToList())
            }
        )
    }

    /**
     * Finds the station by a linear scan over the full list fetched by getStations, not by a
     * separate request.
     */
    override fun getStationById(
        stationId: Long,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: (Station) -> Unit
    ): Cancelable? {
        return getStations(
            onFinish = onFinish,
            onNotAuthorized = onNotAuthorized,
            onNetworkFailure = onNetworkFailure,
            onServerError = onServerError,
            onSuccess = { stations ->
                onSuccess(
                    stations.find {
                        it.id == stationId
                    }
                )
            }
        )
    }

    override fun getNearestStation(
        location: Location,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: (Station) -> Unit
    ): Cancelable? {
        // Takes the head of the distance-sorted list; an empty list is reported through
        // onServerError with the generic server error text, even though the request itself
        // succeeded.
        return getNearestStations(
            location = location,
            onFinish = onFinish,
            onNotAuthorized = onNotAuthorized,
            onNetworkFailure = onNetworkFailure,
            onServerError = onServerError,
            onSuccess = { stations ->
                if (stations.isEmpty()) onServerError(getResString(R.string.serverError))
                else onSuccess(stations[0])
            }
        )
    }

}
