/*
 * Clears every stored preference and commits synchronously while holding the Prefs object's lock.
 */
package ic.android.storage.prefs.ext

import ic.android.storage.prefs.Prefs

fun Prefs.empty() {
    synchronized(this) {
        sharedPreferencesEditor.clear()
        sharedPreferencesEditor.commit()
    }
}
