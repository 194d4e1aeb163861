/*
 * Reads a stored string and parses it as a JSON array. A missing or blank value gives null, and
 * the non-null variant asserts that a value is present.
 */
package ic.android.storage.prefs.ext

import ic.android.storage.prefs.Prefs
import ic.base.throwables.UnableToParseException
import ic.util.code.json.JsonArray
import ic.util.code.json.ext.parseOrThrow

fun Prefs.getAsJsonArrayOrNull(name: String): JsonArray? {
    val jsonString = getAsStringOrNull(name)
    if (jsonString.isNullOrBlank()) {
        return null
    } else {
        try {
            return JsonArray.parseOrThrow(jsonString)
        } catch (_: UnableToParseException) {
            // A parse failure is rethrown as UnableToParseException.Runtime with the raw stored
            // text in its message, so a corrupt value is not mistaken for a missing one.
            throw UnableToParseException.Runtime(message = "jsonString: $jsonString")
        }
    }
}

fun Prefs.getAsJsonArray(name: String): JsonArray {
    // A missing or blank value fails here with a NullPointerException.
    return getAsJsonArrayOrNull(name)!!
}
