/*
 * Returns a field as a JsonObject, where a JsonArray value yields its element at index 0, and
 * missing, out-of-range or other-typed values give null. The non-null forms substitute a new empty
 * JsonObject.
 */
package ic.util.code.json.ext

import ic.base.throwables.IndexOutOfBoundsException
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject

fun JsonObject.getAsJsonObjectOrNull (key: String) : JsonObject? {

	val value = get(key)

	return when (value) {
		is JsonObject -> value
		is JsonArray -> value.getAsJsonObjectOrNull(0)
		else -> null
	}
	
}


fun JsonObject.getAsJsonObject (key: String) =
	getAsJsonObjectOrNull(key) ?: JsonObject()




fun JsonArray.getAsJsonObjectOrNull (index: Long) : JsonObject? {
	val value = try {
		getOrThrowIndexOutOfBounds(index)
	}
	catch (e: IndexOutOfBoundsException) {
		null
	}
	return value as? JsonObject
}


fun JsonArray.getAsJsonObject (index: Long) =
	getAsJsonObjectOrNull(index) ?: JsonObject()
