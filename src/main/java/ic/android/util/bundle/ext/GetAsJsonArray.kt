/*
 * Parses the string under a key as a JsonArray. Missing or blank text gives null, and the non-null
 * variant returns an empty JsonArray instead. Text that cannot be parsed is rethrown as
 * UnableToParseException.Runtime, with the text in the message.
 */
package ic.android.util.bundle.ext

import android.os.Bundle

import ic.base.throwables.UnableToParseException
import ic.util.code.json.JsonArray
import ic.util.code.json.ext.parseOrThrow

fun Bundle.getAsJsonArrayOrNull(key: String) : JsonArray? {
	return getString(key).let {
		if (it.isNullOrBlank()) null
		else try {
			JsonArray.parseOrThrow(it)
		} catch (throwable: UnableToParseException) {
			throw UnableToParseException.Runtime("jsonString: $it")
		}
	}
}

fun Bundle.getAsJsonArray(key: String) : JsonArray {
	return getAsJsonArrayOrNull(key) ?: JsonArray()
}
