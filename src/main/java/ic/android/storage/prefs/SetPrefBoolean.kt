/*
 * Writes a boolean to the named private SharedPreferences file, committing synchronously on the
 * calling thread.
 */
package ic.android.storage.prefs

import android.content.Context
import ic.android.app.getThisApp

fun setPrefBoolean(prefsName: String, prefKey: String, value: Boolean) {
    val editor = getThisApp().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
    editor.putBoolean(prefKey, value)
    editor.commit()
}
