/*
 * Logs a socket read failure, waits two seconds, and always returns true.
 */
package ua.mellevo.data.purse.net.impl.source

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds
import ua.mellevo.common.log.logError

internal suspend fun readFailureRetry(e: Throwable): Boolean {
    logError(e) { "Failure read purse refill socket" }
    delay(2.seconds)
    return true
}
