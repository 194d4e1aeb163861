/*
 * Returns the string stored under the key in the named private SharedPreferences file, or null if
 * it is absent.
 */
package ic.android.storage.prefs

import android.content.Context
import ic.android.app.getThisApp

@Deprecated("Use Prefs(prefsName)[prefKey]")
fun getPrefStringOrNull(prefsName: String, prefKey: String): String? {
    return getThisApp().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(prefKey, null)
}
