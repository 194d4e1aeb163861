/*
 * Returns a field as a JsonArray; by default any other non-null value is passed to the JsonArray
 * constructor, while with wrapping off non-arrays give null.
 */
package ic.util.code.json.ext

import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject

fun JsonObject.getAsJsonArrayOrNull (
	key: String,
	toWrapIfWrongType: Boolean = true
) : JsonArray? {
	
	val value = get(key)

	when {
		toWrapIfWrongType -> {
			value
				?: return null
			return if (value is JsonArray) {
				value
			}
			else {
				JsonArray(value)
			}
		}
		// Reached only when wrapping is off.
		value is JsonArray -> return value
	}

	return null

}



fun JsonObject.getAsJsonArray (key: String) =
	getAsJsonArrayOrNull(key) ?: JsonArray()
