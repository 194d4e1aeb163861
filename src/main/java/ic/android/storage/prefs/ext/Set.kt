/*
 * Stores a String, or a JsonArray as its text, under the given key, or removes the key when the
 * value is null. It then commits, all under the Prefs lock.
 */
package ic.android.storage.prefs.ext

import ic.android.storage.prefs.Prefs
import ic.util.code.json.JsonArray

fun Prefs.set(key: String, value: Any?) {
    synchronized(lock = this) {
        if (value == null) {
            sharedPreferencesEditor.remove(key)
        } else {
            if (value is String) {
                sharedPreferencesEditor.putString(key, value)
            } else if (value is JsonArray) {
                sharedPreferencesEditor.putString(key, value.toString())
            } else {
                // Other types, such as an Int, are rejected with their class name in the message,
                // and this path never reaches the commit below.
                throw IllegalArgumentException("Unsupported value type: ${value::class.java.name}")
            }
        }
        // The commit runs for both removal and put, and it writes synchronously before returning.
        sharedPreferencesEditor.commit()
    }
}
