/*
 * Reads a boolean from the named private SharedPreferences file, falling back to defaultValue when
 * the key is absent.
 */
package ic.android.storage.prefs

import android.content.Context
import ic.android.app.getThisApp

fun getPrefBoolean(prefsName: String, prefKey: String, defaultValue: Boolean = false): Boolean {
    return getThisApp().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(prefKey, defaultValue)
}
