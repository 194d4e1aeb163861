/*
 * Writes a string to the named private SharedPreferences file with a synchronous commit. Passing
 * null removes the key, as putString treats null.
 */
package ic.android.storage.prefs

import android.content.Context
import ic.android.app.getThisApp

@Deprecated("Use Prefs(prefName)[prefKey] = value")
fun setPrefString(prefsName: String, prefKey: String, value: String?) {
    val editor = getThisApp().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
    editor.putString(prefKey, value)
    editor.commit()
}
