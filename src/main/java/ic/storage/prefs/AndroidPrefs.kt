/*
 * Stores preference values in an Android SharedPreferences file named by prefsName, which is
 * opened from the app on first use. Writes go through one shared editor and are committed right
 * away. Each typed getter checks that the key exists first, so a missing key gives null rather
 * than the platform default. Doubles have no native slot and are kept as their raw long bits, and
 * JSON values are kept as their text. Every public method locks on the instance.
 */
package ic.storage.prefs

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences

import ic.android.app.getThisApp
import ic.base.throwables.NotSupportedException
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject

class AndroidPrefs (private val prefsName: String): Prefs {

    private val sharedPreferences : SharedPreferences by lazy { getThisApp().getSharedPreferences(prefsName, MODE_PRIVATE) }

    /**
     * One editor is created once and reused for every write, and the lock in set keeps edits from
     * different threads from interleaving on it.
     */
    private val sharedPreferencesEditor : SharedPreferences.Editor by lazy { sharedPreferences.edit() }

    override fun set(key: String, value: Any?) : Unit = synchronized(this) {
        when (value) {
            // A null value removes the key, so any later getter for that key returns null.
            null -> { sharedPreferencesEditor.remove(key); sharedPreferencesEditor.commit() }
            is Boolean -> { sharedPreferencesEditor.putBoolean(key, value); sharedPreferencesEditor.commit() }
            is String -> { sharedPreferencesEditor.putString(key, value); sharedPreferencesEditor.commit() }
            is Int -> { sharedPreferencesEditor.putInt(key, value); sharedPreferencesEditor.commit() }
            is Long -> { sharedPreferencesEditor.putLong(key, value); sharedPreferencesEditor.commit() }
            // Doubles are stored as their raw long bits
            is Double -> { sharedPreferencesEditor.putLong(key, value.toRawBits()); sharedPreferencesEditor.commit() }
            is JsonObject -> { sharedPreferencesEditor.putString(key, value.toString()); sharedPreferencesEditor.commit() }
            is JsonArray -> { sharedPreferencesEditor.putString(key, value.toString()); sharedPreferencesEditor.commit() }
            else -> throw NotSupportedException.Runtime("value: ${ value?.let { it::class.qualifiedName ?: "Unknown" } ?: "null" }")
        }
    }

    override fun getBooleanOrNull(key: String): Boolean? = synchronized (this) {
        // contains is checked first because getBoolean would otherwise answer false for a missing
        // key, and a stored false must stay distinct from an absent one.
        when { sharedPreferences.contains(key) -> sharedPreferences.getBoolean(key, false) ; else -> null }
    }

    override fun getInt32OrNull(key: String): Int? = synchronized (this) {
        when { sharedPreferences.contains(key) -> sharedPreferences.getInt(key, 0) ; else -> null }
    }

    override fun getInt64OrNull(key: String): Long? = synchronized (this) {
        when { sharedPreferences.contains(key) -> sharedPreferences.getLong(key, 0L) ; else -> null }
    }

    override fun getFloat64OrNull(key: String): Double? = synchronized (this) {
        // This decodes the long that set wrote for a Double: set(key, 1.5) stores 1.5.toRawBits(),
        // and Double.fromBits turns it back into exactly 1.5.
        when { sharedPreferences.contains(key) -> Double.fromBits(sharedPreferences.getLong(key, 0L)) ; else -> null }
    }

    override fun getStringOrNull(key: String): String? = synchronized (this) {
        // No presence check is needed here because the null default already marks a missing key;
        // JSON values come back through this getter as text.
        sharedPreferences.getString(key, null)
    }

}
