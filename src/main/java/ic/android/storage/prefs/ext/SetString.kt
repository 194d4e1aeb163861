/*
 * Stores a string through the shared editor, committing while holding a lock on the prefs object.
 */
package ic.android.storage.prefs.ext

import ic.android.storage.prefs.Prefs

operator fun Prefs.set(key: String, string: String?) {
    synchronized(this) {
        sharedPreferencesEditor.putString(key, string)
        sharedPreferencesEditor.commit()
    }
}
