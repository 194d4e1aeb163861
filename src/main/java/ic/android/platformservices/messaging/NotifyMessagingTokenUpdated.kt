/*
 * Logs the new token at debug level when that level is enabled, then passes it to the registered
 * callback, which must already be set.
 */
package ic.android.platformservices.messaging

import ic.util.log.LogLevel
import ic.util.log.Logger

internal fun notifyMessagingTokenUpdated(token: String) {
    val logger = Logger.global
    val level: LogLevel = LogLevel.Debug
    if (logger.isLogLevelEnabled(level)) {
        logger.implementLog(level, "messagingTokenUpdated", "token: $token")
    }
    messagingCallback.onTokenUpdated(token)
}
