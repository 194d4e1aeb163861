/*
 * Parses a JSON string, falling back to the caller's lambda only when parsing throws
 * UnableToParse; other exceptions propagate.
 */
package ic.util.json.ext

import ic.base.throwables.UnableToParse
import ic.util.json.JsonObject

inline fun JsonObject.Companion.parseOr(
    jsonString: String,
    onUnableToParse: ()-> JsonObject
)
: JsonObject
{
    try {
        return JsonObject.parseOrThrowUnableToParse(jsonString)
    }
    catch (parse: UnableToParse) {}

    return onUnableToParse()
}
