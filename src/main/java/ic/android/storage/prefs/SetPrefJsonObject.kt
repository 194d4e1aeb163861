/*
 * Saves a JSON object as its text through setPrefString; a null object removes the key.
 */
package ic.android.storage.prefs

import ic.util.code.json.JsonObject

@Deprecated("Use Prefs(prefsName).set(prefKey, value)")
fun setPrefJsonObject(prefsName: String, prefKey: String, value: JsonObject?) {
    setPrefString(prefsName, prefKey, value?.toString())
}
