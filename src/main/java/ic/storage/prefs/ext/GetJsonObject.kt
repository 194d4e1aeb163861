/*
 * Reads a stored string and parses it as a JSON object. A missing key gives null, while unparsable
 * text is rethrown as a runtime parse exception that carries the text.
 */
package ic.storage.prefs.ext

import ic.base.throwables.UnableToParseException
import ic.storage.prefs.Prefs
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.parseOrThrow

fun Prefs.getJsonObjectOrNull(key: String): JsonObject? {
    return getStringOrNull(key)?.let { jsonString ->
        try {
            JsonObject.parseOrThrow(jsonString)
        } catch (e: UnableToParseException) {
            throw UnableToParseException.Runtime("jsonString: $jsonString")
        }
    }
}
