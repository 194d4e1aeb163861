/*
 * Defines how the info HTML texts are loaded and exposed, along with the time of the last
 * successful update, and reports each outcome through four callbacks. load and suspendLoad do the
 * fetch. tryLoad and suspendTryLoad wrap them so that, while the last update is recent enough,
 * network and server failures are reported as success and the stored texts are used instead.
 */
package com.lanvovel.mellevo.io.info

import ic.system.funs.getCurrentEpochTimeMs
import ic.util.time.Time
import ic.util.time.duration.Duration
import ic.util.time.ext.compareTo
import ic.util.time.plus

interface InfoApi {

    fun load(
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: () -> Unit
    )

    suspend fun suspendLoad(
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: () -> Unit
    )

    val charityInfoHtml: String

    val certificatesInfoHtml: String

    val customLevelCardInfoHtml: String

    val couponsInfoHtml: String

    val marketInfoHtml: String

    val inviteInfoHtml: String

    /**
     * The try variants compare this against the current time. An implementation that reports epoch
     * 0 when it has never updated makes them forward every failure unchanged.
     */
    val lastUpdatedTime: Time

    // Cached info is treated as valid for 16 days after the last successful update
    fun tryLoad(
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: () -> Unit
    ) {
        // The freshness check runs when a failure arrives, not when tryLoad is called.
        // onNotAuthorized and onSuccess pass through untouched.
        load(
            onNetworkFailure = {
                if (Time(getCurrentEpochTimeMs()) < lastUpdatedTime + Duration(1382400000L)) onSuccess() else onNetworkFailure()
            },
            onNotAuthorized = onNotAuthorized,
            onServerError = { message ->
                if (Time(getCurrentEpochTimeMs()) < lastUpdatedTime + Duration(1382400000L)) onSuccess() else onServerError(message)
            },
            onSuccess = onSuccess
        )
    }

    /**
     * Mirrors tryLoad on top of suspendLoad. Both copies of the window check must be changed
     * together, or the two entry points will disagree.
     */
    suspend fun suspendTryLoad(
        onNetworkFailure: () -> Unit,
        onNotAuthorized: () -> Unit,
        onServerError: (String) -> Unit,
        onSuccess: () -> Unit
    ) {
        suspendLoad(
            onNetworkFailure = {
                if (Time(getCurrentEpochTimeMs()) < lastUpdatedTime + Duration(1382400000L)) onSuccess() else onNetworkFailure()
            },
            onNotAuthorized = onNotAuthorized,
            onServerError = { message ->
                if (Time(getCurrentEpochTimeMs()) < lastUpdatedTime + Duration(1382400000L)) onSuccess() else onServerError(message)
            },
            onSuccess = onSuccess
        )
    }

}
