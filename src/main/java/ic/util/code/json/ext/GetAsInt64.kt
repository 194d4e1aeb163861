/*
 * Reads a JSON field as a Long, using the stored 64-bit number when present and otherwise parsing
 * a string value. Every other function builds on getAsLongOrNull, adding a required value, a
 * default, a second key or a Skip throw.
 */
package ic.util.code.json.ext

import ic.base.escape.skippable.Skip
import ic.base.throwables.UnableToParseException
import ic.util.code.json.JsonObject
import ic.base.strings.ext.parseInt64OrThrowUnableToParse

fun JsonObject.getAsLongOrNull (key: String) : Long? {

	val long = getInt64OrNull(key)

	if (long != null) return long

	return try {
		getStringOrNull(key)?.parseInt64OrThrowUnableToParse()
	}
	catch (e: UnableToParseException) {
		null
	}

}


fun JsonObject.getAsLong (key: String): Long {
	return requireNotNull(getAsLongOrNull(key)) { "'$key' must be not null" }
}


fun JsonObject.getAsLong (key: String, or: Long) = getAsLongOrNull(key) ?: or
fun JsonObject.getAsLong (key: String, or: () -> Long) = getAsLongOrNull(key) ?: or()


/**
 * The !! applies only to the key2 lookup, so key1 wins when present, and the call throws only when
 * both keys are absent.
 */
fun JsonObject.getAsLong (key1: String, key2: String) =
	getAsLongOrNull(key1) ?: getAsLongOrNull(key2)!!





@Throws(Skip::class)
fun JsonObject.getAsInt64OrSkip (key: String) = getAsLongOrNull(key) ?: throw Skip
