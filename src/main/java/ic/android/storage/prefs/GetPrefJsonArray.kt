/*
 * Reads a stored string and parses it as a JSON array. A missing or blank value gives null, while
 * unparsable text throws an unchecked exception carrying the raw string.
 */
package ic.android.storage.prefs

import ic.base.throwables.UnableToParseException
import ic.util.code.json.JsonArray
import ic.util.code.json.ext.parseOrThrow

@Deprecated("")
fun getPrefJsonArray(prefsName: String, prefKey: String): JsonArray? {
    val jsonString = getPrefStringOrNull(prefsName, prefKey)
    return if (jsonString.isNullOrBlank()) null else try {
        JsonArray.parseOrThrow(jsonString)
    } catch (e: UnableToParseException) {
        throw UnableToParseException.Runtime("jsonString: $jsonString")
    }
}
