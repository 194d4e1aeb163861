/*
 * Reads a JSON field as an Int, accepting a stored 64-bit number within Int range or a string that
 * parses as an Int, and otherwise returns null. The remaining overloads add a second key, a
 * default or a non-null requirement.
 */
package ic.util.code.json.ext

import ic.base.throwables.UnableToParseException
import ic.util.code.json.JsonObject

fun JsonObject.getAsIntOrNull(key: String): Int? {

	val int64 = getInt64OrNull(key)
	if (int64 != null) {
		// A number outside Int range, such as 3000000000, gives null rather than a truncated
		// value.
		return if (int64 >= Int.MIN_VALUE && int64 <= Int.MAX_VALUE) int64.toInt() else null
	}

	val string = getStringOrNull(key) ?: return null

	return try {
		try {
			string.toInt()
		}
		catch (e: NumberFormatException) {
			throw UnableToParseException
		}
	}
	catch (e: UnableToParseException) {
		null
	}

}



fun JsonObject.getAsIntOrNull (key1: String, key2: String) : Int? {
	return getAsIntOrNull(key1) ?: getAsIntOrNull(key2)
}




fun JsonObject.getAsInt (key: String) = getAsIntOrNull(key)!!


fun JsonObject.getAsInt (key: String, or: Int) = getAsIntOrNull(key) ?: or

fun JsonObject.getAsInt (key: String, or: () -> Int) = getAsIntOrNull(key) ?: or()
