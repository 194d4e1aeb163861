/*
 * Parses the string under a key as a JsonObject. Missing or blank text gives null, and the
 * non-null variant then throws a NullPointerException. Text that cannot be parsed is rethrown as
 * UnableToParseException.Runtime, with the text in the message.
 */
package ic.android.util.bundle.ext

import android.os.Bundle

import ic.base.throwables.UnableToParseException
import ic.util.code.json.JsonObject
import ic.util.code.json.ext.parseOrThrow

fun Bundle.getAsJsonObjectOrNull(key: String) : JsonObject? {
	return getString(key).let {
		if (it.isNullOrBlank()) null
		else try {
			JsonObject.parseOrThrow(it)
		} catch (throwable: UnableToParseException) {
			throw UnableToParseException.Runtime("jsonString: $it")
		}
	}
}
fun Bundle.getAsJsonObject(key: String) : JsonObject = getAsJsonObjectOrNull(key)!!
