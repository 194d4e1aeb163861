/*
 * Writes a float under a key in the named private shared preferences, logging the call at debug
 * level before the write. commit writes synchronously, so the value is stored by the time the
 * function returns.
 */
package ic.android.storage.prefs

import android.content.Context

import ic.android.application.BaseApplication
import ic.util.log.LogLevel
import ic.util.log.Logger

fun setPrefFloat32(prefsName: String, prefKey: String, value: Float) {

    val logger = Logger.global
    val level: LogLevel = LogLevel.Debug
    if (logger.isLogLevelEnabled(level)) {
        logger.implementLog(level, "prefs.$prefsName", "setPrefFloat32 prefKey: $prefKey value: $value")
    }

    BaseApplication.instance
        .getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        .edit().apply {
            putFloat(prefKey, value)
            commit()
        }

}
