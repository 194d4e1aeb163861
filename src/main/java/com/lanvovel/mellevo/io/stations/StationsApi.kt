/*
 * Callback-based station queries; each returns a Cancelable, or null when nothing is left to
 * cancel. The default getNearestStation without a location picks a position first. It reuses the
 * last known location while that is under 4 minutes old, otherwise it runs a location lookup. It
 * then hands the position to the abstract getNearestStation that takes a location. Two local
 * handles hold whichever stage is pending, so the returned Cancelable can stop the lookup, the
 * request or both.
 */
package com.lanvovel.mellevo.io.stations

import com.lanvovel.mellevo.api.models.Service
import com.lanvovel.mellevo.model.Station
import ic.android.util.geo.GetLocationTask
import ic.base.throwables.AccessException
import ic.design.task.Task
import ic.ifaces.cancelable.Cancelable
import ic.struct.collection.Collection
import ic.struct.list.List
import ic.struct.list.empty.EmptyList
import ic.system.funs.getCurrentEpochTimeMs
import ic.util.geo.Location
import ic.util.geo.lastKnownLocation
import ic.util.geo.lastKnownLocationTime
import ic.util.time.Time
import ic.util.time.duration.Duration
import ic.util.time.ext.compareTo
import ic.util.time.plus

interface StationsApi {

    fun getStations(
        services: Collection<Service> = EmptyList,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: (Collection<Station>) -> Unit
    ): Cancelable?

    fun getNearestStations(
        location: Location,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: (List<Station>) -> Unit
    ): Cancelable?

    fun getNearestStation(
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: (Station) -> Unit
    ): Cancelable? {
        // The callbacks and the returned Cancelable capture both handles, and each is reset to
        // null when its stage ends.
        var getLocationJob: Task? = null
        var getStationJob: Cancelable? = null
        // Reuse the last known location while it is less than 4 minutes old
        if (Time(getCurrentEpochTimeMs()) < lastKnownLocationTime + Duration(4 * 60 * 1000L)) {
            // Example: a location recorded at 10:00:00 is reused until 10:03:59.999. At exactly
            // 10:04:00 the comparison is no longer less-than, so a fresh lookup starts.
            getStationJob = getNearestStation(
                location = lastKnownLocation,
                onFinish = {
                    getStationJob = null
                    onFinish()
                },
                onNotAuthorized = onNotAuthorized,
                onNetworkFailure = onNetworkFailure,
                onServerError = onServerError,
                onSuccess = onSuccess
            )
        } else {
            try {
                // Starts a location lookup that takes 256F and 16 * 1000 = 16000 ms as arguments.
                getLocationJob = object : GetLocationTask(256F, Duration(16 * 1000L).inMs) {
                    // A lookup timeout is reported through onNetworkFailure; no station request is
                    // made.
                    override fun onTimeout() {
                        onFinish()
                        onNetworkFailure()
                    }

                    // Clearing the handle stops the returned Cancelable from cancelling a lookup
                    // that has already ended.
                    override fun onFinish() {
                        getLocationJob = null
                    }

                    // Chains the found location into the station request and stores its Cancelable
                    // so a later cancel reaches it.
                    override fun onSuccess(location: Location) {
                        getStationJob = getNearestStation(
                            location = location,
                            onFinish = {
                                getStationJob = null
                                onFinish()
                            },
                            onNotAuthorized = onNotAuthorized,
                            onNetworkFailure = onNetworkFailure,
                            onServerError = onServerError,
                            onSuccess = onSuccess
                        )
                    }
                }
            } catch (_: AccessException) {
                // If creating the lookup throws AccessException, nothing is pending: the caller's
                // onFinish and onNetworkFailure run at once, and the method returns null.
                getLocationJob = null
                onFinish()
                onNetworkFailure()
            }
        }
        // Returns null when neither stage is pending. Otherwise cancel reads both handles when it
        // runs, so it stops whichever stage is current at that moment.
        return if (getLocationJob != null || getStationJob != null) {
            object : Cancelable {
                override fun cancel() {
                    getLocationJob?.cancel()
                    getLocationJob = null
                    getStationJob?.cancel()
                    getStationJob = null
                }
            }
        } else {
            null
        }
    }
    
    /**
     * The location-taking query that the default method above delegates to.
     */
    fun getNearestStation(
        location: Location,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: (Station) -> Unit
    ): Cancelable?

    fun getStationById(
        stationId: Long,
        onFinish: () -> Unit,
        onNotAuthorized: () -> Unit,
        onNetworkFailure: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: (Station) -> Unit
    ): Cancelable?

}
