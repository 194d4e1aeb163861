/*
 * Reads a Long from named private SharedPreferences, using defaultValue when the key is absent,
 * and debug-logs the key, the default and the result.
 */
package ic.android.storage.prefs

import android.content.Context
import ic.android.app.getThisApp
import ua.mellevo.common.log.logDebug

fun getPrefInt64Or(prefsName: String, prefKey: String, defaultValue: Long): Long {
    val value = getThisApp().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getLong(prefKey, defaultValue)
    logDebug("prefs.$prefsName") { "getPrefInt64Or prefKey: $prefKey defaultValue: $defaultValue, value: $value" }
    return value
}
