/*
 * Reads a string preference under the Prefs lock and yields null when the key is absent.
 */
package ic.android.storage.prefs.ext

import ic.android.storage.prefs.Prefs

fun Prefs.getAsStringOrNull(name: String): String? {
    synchronized(lock = this) {
        return sharedPreferences.getString(name, null)
    }
}
