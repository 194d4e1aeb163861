/*
 * Logs the received message's data at debug level, only when that level is enabled, then passes
 * every argument unchanged to the registered callback. That callback must already be assigned, or
 * the lateinit read throws.
 */
package ic.android.platformservices.messaging

import ic.struct.map.countable.CountableMap
import ic.util.log.LogLevel
import ic.util.log.Logger

internal fun notifyMessageReceived(from: String?, notificationTitle: String?, notificationBody: String?, data: CountableMap<String, String>) {
    val logger = Logger.global
    val level: LogLevel = LogLevel.Debug
    if (logger.isLogLevelEnabled(level)) {
        logger.implementLog(level, "messageReceived", "data: $data")
    }
    messagingCallback.onMessageReceived(from, notificationTitle, notificationBody, data)
}
