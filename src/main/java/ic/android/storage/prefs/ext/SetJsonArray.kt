/*
 * Stores a JSON array as its string form, or null when there is no array.
 */
package ic.android.storage.prefs.ext

import ic.android.storage.prefs.Prefs
import ic.util.json.JsonArray

operator fun Prefs.set(name: String, jsonArray: JsonArray?) {
    set(name, jsonArray?.toString())
}
