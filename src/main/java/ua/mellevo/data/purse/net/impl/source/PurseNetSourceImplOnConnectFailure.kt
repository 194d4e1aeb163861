/*
 * Logs a failed socket connection without emitting anything or rethrowing the error.
 */
package ua.mellevo.data.purse.net.impl.source

import kotlinx.coroutines.flow.FlowCollector
import ua.mellevo.common.log.logError
import ua.mellevo.data.purse.net.model.SocketProcessingModel

internal suspend fun FlowCollector<SocketProcessingModel>.onSocketConnectFailure(e: Throwable) {
    logError(e) { "Failure to connect to socket" }
}
