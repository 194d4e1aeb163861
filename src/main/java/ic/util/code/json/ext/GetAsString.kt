/*
 * Reads JSON fields as strings, converting non-null values with toString except Double, which is
 * narrowed to Float and formatted with the "#.#" pattern. Multi-key forms try keys in order and
 * return the first non-null result, so an earlier key takes priority. They differ on a miss:
 * OrNull returns null, getAsString throws, OrSkip throws Skip and OrEmptyString returns an empty
 * string.
 */
package ic.util.code.json.ext

import ic.base.escape.skippable.Skip
import ic.base.primitives.float_.toString
import ic.util.code.json.JsonObject

fun JsonObject.getAsStringOrNull (key: String): String? {

	val value: Any = get(key) ?: return null

	// Float and other non-Double numbers fall through to plain toString.
	return if (value is Double) value.toFloat().toString("#.#") else {
		value.toString()
	}

}


/**
 * orThrow is built by the caller before the lookup, even when the key turns out to be present.
 */
@Throws(Throwable::class)
fun JsonObject.getAsString (key: String, orThrow: Throwable) =
	getAsStringOrNull(key) ?: throw orThrow



fun JsonObject.getAsStringOrNull (key1: String, key2: String) =
	getAsStringOrNull(key1) ?: getAsStringOrNull(key2)


/**
 * Passes its last two keys to the two-key form, keeping the order key1, key2, key3.
 */
fun JsonObject.getAsStringOrNull (key1: String, key2: String, key3: String) =
	getAsStringOrNull(key1) ?: getAsStringOrNull(key2, key3)

fun JsonObject.getAsStringOrNull (
	key1: String,
	key2: String,
	key3: String,
	key4: String,
	key5: String,
	key6: String
) =
	getAsStringOrNull(key1)
		?: getAsStringOrNull(key2)
		?: getAsStringOrNull(key3)
		?: getAsStringOrNull(key4)
		?: getAsStringOrNull(key5)
		?: getAsStringOrNull(key6)




fun JsonObject.getAsString (key: String) =
	getAsStringOrNull(key) ?: throw RuntimeException("key: $key")


/**
 * The !! binds only to the last lookup, so the first present key wins and the call throws only
 * when every key is absent. The three- and four-key forms below follow the same rule.
 */
fun JsonObject.getAsString (key1: String, key2: String) =
	getAsStringOrNull(key1) ?: getAsStringOrNull(key2)!!


fun JsonObject.getAsString (key1: String, key2: String, key3: String) =
	getAsStringOrNull(key1) ?: getAsStringOrNull(key2) ?: getAsStringOrNull(key3)!!


fun JsonObject.getAsString (key1: String, key2: String, key3: String, key4: String) =
	getAsStringOrNull(key1) ?: getAsStringOrNull(key2) ?: getAsStringOrNull(key3) ?: getAsStringOrNull(key4)!!




/**
 * Skip is thrown when the key is missing or holds null.
 */
@Throws(Skip::class)
fun JsonObject.getAsStringOrSkip (key: String) = getAsStringOrNull(key) ?: throw Skip




fun JsonObject.getAsStringOrEmptyString (key: String) =
	getAsStringOrNull(key) ?: ""


/**
 * The last key goes through getAsStringOrEmptyString, so the empty-string default applies only
 * after every earlier key is absent.
 */
fun JsonObject.getAsStringOrEmptyString (key1: String, key2: String) =
	getAsStringOrNull(key1) ?: getAsStringOrEmptyString(key2)


fun JsonObject.getAsStringOrEmptyString (key1: String, key2: String, key3: String) =
	getAsStringOrNull(key1)
		?: getAsStringOrNull(key2)
		?: getAsStringOrEmptyString(key3)


fun JsonObject.getAsStringOrEmptyString (
	key1: String,
	key2: String,
	key3: String,
	key4: String
) =
	getAsStringOrNull(key1)
		?: getAsStringOrNull(key2)
		?: getAsStringOrNull(key3)
		?: getAsStringOrEmptyString(key4)


fun JsonObject.getAsStringOrEmptyString (
	key1: String,
	key2: String,
	key3: String,
	key4: String,
	key5: String,
	key6: String
) =
	getAsStringOrNull(key1)
		?: getAsStringOrNull(key2)
		?: getAsStringOrNull(key3)
		?: getAsStringOrNull(key4)
		?: getAsStringOrNull(key5)
		?: getAsStringOrEmptyString(key6)
