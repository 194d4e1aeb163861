/*
 * Two entry points to the same info API load: one with plain callbacks and one that suspends. Each
 * forwards four outcome callbacks unchanged. The suspending form defaults each callback to a
 * no-op, so callers pass only the outcomes they handle.
 */
package com.lanvovel.mellevo.io

import com.lanvovel.mellevo.io.info.infoApi

fun loadInitialData(
    onNetworkFailure : () -> Unit,
    onNotAuthorized : () -> Unit,
    onServerError : (String) -> Unit,
    onSuccess : () -> Unit
) {
    infoApi.tryLoad(
        onNetworkFailure,
        onNotAuthorized,
        onServerError,
        onSuccess
    )
}

suspend fun loadInitialDataSuspend(
    onNetworkFailure : () -> Unit = {},
    onNotAuthorized : () -> Unit = {},
    onServerError : (String) -> Unit = {},
    onSuccess : () -> Unit = {}
) {
    infoApi.suspendTryLoad(
        onNetworkFailure,
        onNotAuthorized,
        onServerError,
        onSuccess
    )
}
