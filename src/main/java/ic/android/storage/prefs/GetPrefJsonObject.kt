/*
 * Parses a stored preference string as a JSON object.
 */
package ic.android.storage.prefs

import ic.base.throwables.UnableToParseException
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.parseOrThrow

@Deprecated("Use Prefs(prefsName).getAsJsonObject(prefKey: String)")
fun getPrefJsonObjectOrNull(prefsName: String, prefKey: String): JsonObject? {
    val jsonString = getPrefStringOrNull(prefsName, prefKey)
    // Absent or blank values return null. Malformed JSON is rethrown as the unchecked
    // UnableToParseException.Runtime, with the raw string in its message.
    return if (jsonString.isNullOrBlank()) null else try {
        JsonObject.parseOrThrow(jsonString)
    } catch (e: UnableToParseException) {
        throw UnableToParseException.Runtime("jsonString: $jsonString")
    }
}
