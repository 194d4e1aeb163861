/*
 * Stores a Long in the named private SharedPreferences file with a blocking commit, logging the
 * key and value first at debug level.
 */
package ic.android.storage.prefs

import android.content.Context
import ic.android.app.getThisApp
import ua.mellevo.common.log.logDebug

fun setPrefInt64(prefsName: String, prefKey: String, value: Long) {
    logDebug("prefs.$prefsName") { "setPrefBoolean prefKey: $prefKey value: $value" }
    val editor = getThisApp().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
    editor.putLong(prefKey, value)
    editor.commit()
}
