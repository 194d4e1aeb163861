/*
 * Saves a JSON array as its text through setPrefString; a null array removes the key.
 */
package ic.android.storage.prefs

import ic.util.code.json.JsonArray

@Deprecated("Use Prefs(prefsName).set(prefKey, value)")
fun setPrefJsonArray(prefsName: String, prefKey: String, value: JsonArray?) {
    setPrefString(prefsName, prefKey, value?.toString())
}
