/*
 * Reads a float from the named private shared preferences and logs the key, the default and the
 * result at debug level. The default is returned when the key is absent or holds a value that is
 * not a float.
 */
package ic.android.storage.prefs

import android.content.Context

import ic.android.application.BaseApplication
import ic.util.log.LogLevel
import ic.util.log.Logger

fun getPrefFloat32Or(prefsName: String, prefKey: String, defaultValue: Float): Float {

    val sharedPreferences =  BaseApplication.instance.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    // getFloat throws ClassCastException when the key holds another type, such as a string, so
    // that case also yields defaultValue.
    val value = try {
        sharedPreferences.getFloat(prefKey, defaultValue)
    } catch (exception: ClassCastException) {
        defaultValue
    }

    val logger = Logger.global
    val level: LogLevel = LogLevel.Debug
    if (logger.isLogLevelEnabled(level)) {
        logger.implementLog(level, "prefs.$prefsName", "getPrefFloat32Or prefKey: $prefKey defaultValue: $defaultValue, value: $value")
    }

    return value
}
