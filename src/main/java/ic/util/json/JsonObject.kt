/*
 * Presents an org.json object as an editable map with String keys. Reads pass through
 * orgJsonToJavaObject, and the typed getters then coerce that result: numbers are expected as
 * BigDecimal, Int or Long, and strings get parsed. Each type has a variant that returns null, one
 * that throws, one that takes a default lambda, or one that throws Skip. Writes convert through
 * javaObjectToOrgJson and store into the wrapped object.
 */
package ic.util.json

import ic.base.throwables.Skip
import ic.base.throwables.UnableToParse
import ic.base.throwables.WrongValue
import ic.struct.map.editable.untyped.BaseUntypedEditableMap
import ic.struct.set.countable.CountableSet
import java.math.BigDecimal
import org.json.JSONException
import org.json.JSONObject

@Suppress("FunctionName")
class JsonObject (
	private var orgJsonObject: JSONObject
) : BaseUntypedEditableMap<String>() {

	val asOrgJsonObject get() = orgJsonObject

	override fun implementGet (key: String): Any? {
		return orgJsonToJavaObject(orgJsonObject.opt(key))
	}

	/**
	 * Any non-null value gets stringified, so numbers and nested objects come back as their text
	 * form.
	 */
	fun getAsStringOrNull (key: String): String? = get<Any?>(key)?.toString()

	fun getAsString (key: String): String {
		// Throws NullPointerException whenever getAsStringOrNull gives null.
		return getAsStringOrNull(key)!!
	}

	fun getAsStringOrEmptyString (key: String): String = getAsStringOrNull(key) ?: ""

	/** Throws - [Skip] */
	fun getAsStringOrSkip (key: String): String = getAsStringOrNull(key) ?: throw Skip

	/**
	 * BigDecimal.toInt drops the fraction, so "12.9" gives 12. A non-numeric string throws
	 * NumberFormatException. A number outside the Int range and other types give null.
	 */
	fun getAsInt32OrNull (key: String): Int? = get<Any?>(key).let { value ->
		when (value) {
			is Int -> value
			is BigDecimal -> value.toLong().takeIf { it in Int.MIN_VALUE..Int.MAX_VALUE }?.toInt()
			is String -> BigDecimal(value).toInt()
			else -> null
		}
	}

	fun getAsInt32 (key: String): Int = getAsInt32OrNull(key)!!

	/**
	 * Unlike the Int32 version, a value of any other type throws WrongValue.Runtime instead of
	 * giving null. Both the BigDecimal and the String paths drop the fraction, so "7.8" gives 7.
	 */
	fun getAsInt64OrNull (key: String): Long? = get<Any?>(key).run {
		when (this) {
			null -> null
			is Long -> this
			is BigDecimal -> toLong()
			is String -> BigDecimal(this).toLong()
			else -> throw WrongValue.Runtime(this)
		}
	}

	fun getAsInt64 (key: String): Long = getAsInt64OrNull(key)!!

	/**
	 * A BigDecimal is truncated with no range check, and a string goes through String.toInt. So
	 * "12" gives 12, but "12.5" throws NumberFormatException instead of reaching ifNotInt32.
	 */
	inline fun getAsInt32Or (key: String, ifNotInt32: () -> Int): Int = get<Any?>(key).let { value ->
		when (value) {
			null -> ifNotInt32()
			is BigDecimal -> value.toInt()
			is String -> value.toInt()
			else -> ifNotInt32()
		}
	}

	fun getAsFlt (key: String): Float {

		// Strings are parsed through BigDecimal, so exponent forms work: "1e3" gives 1000.0.
		return when (val value = getNotNull<Any?>(key)) {

			is BigDecimal -> value.toFloat()

			is String ->  BigDecimal(value).toFloat()

			else -> throw WrongValue.Runtime(value)

		}

	} // fun


	inline fun getAsFlt (key: String, ifNull: () -> Float): Float {

		// Unlike the overload with one argument, strings are parsed directly with String.toFloat.
		return when (val value = get<Any?>(key)) {

			null -> ifNull()

			is BigDecimal -> value.toFloat()

			is String -> value.toFloat()

			else -> throw WrongValue.Runtime(value)

		}

	} // fun


	fun getAsFloat64OrNull (key: String): Double? {

		// A missing value gives null. Any value that is neither a number nor a string throws
		// WrongValue.Runtime.
		val value = get<Any?>(key) ?: return null

		return when (value) {

			is BigDecimal -> value.toDouble()

			is String -> value.toDouble()

			else -> throw WrongValue.Runtime(value)

		}

	} // fun


	fun getAsFloat64 (key: String): Double {

		return getAsFloat64OrNull(key)!!

	} // fun


	inline fun getAsFloat64 (key: String, ifNull: () -> Double): Double {

		return when (val value = get<Any?>(key)) {

			null -> ifNull()

			is BigDecimal -> value.toDouble()

			is String -> value.toDouble()

			else -> throw WrongValue.Runtime(value)

		}

	} // fun


	fun getAsBigDecimalOrNull (key: String): BigDecimal? {

		return when (val value = get<Any?>(key)) {

			null -> null

			is BigDecimal -> value

			is String ->  BigDecimal(value)

			else -> throw WrongValue.Runtime(value)

		}

	} // fun


	fun getAsBigDecimal (key: String): BigDecimal {

		return getAsBigDecimalOrNull(key)!!

	} // fun


	/**
	 * Only the four strings listed are recognised; any other string, such as "yes" or "TRUE",
	 * gives null, and so does any other type.
	 */
	fun getAsBooleanOrNull (key: String) = get<Any?>(key)?.let { value ->
		when (value) {
			is Boolean -> value
			is BigDecimal -> value != BigDecimal.ZERO
			is String -> when (value) {
				"1" -> true
				"0" -> false
				"true" -> true
				"false" -> false
				else -> null
			}
			else -> null
		}
	}


	fun getAsBoolean (key: String): Boolean {

		return getAsBooleanOrNull(key)!!

	} // fun


	inline fun getAsBooleanOr (key: String, ifNull: () -> Boolean): Boolean {

		return getAsBooleanOrNull(key) ?: ifNull()

	} // fun


	/**
	 * An array also counts as an object if it is empty, which gives a new empty JsonObject, or if
	 * it holds exactly one JsonObject. A longer array, or a single item of another type, gives
	 * null.
	 */
	fun getAsJsonObjectOrNull (key: String) = get<Any?>(key)?.let { value ->
		when (value) {
			is JsonObject -> value
			is JsonArray -> {
				if (value.isEmpty) {
					JsonObject()
				} else if (value.length == 1) {
					value.get<Any?>(0).let { item ->
						if (item == null) null
						else when (item) {
							is JsonObject -> item
							else -> null
						}
					}
				} else {
					null
				}
			}
			else -> null
		}
	}


	fun getAsJsonObject (key: String): JsonObject {

		// Never returns null: the fallback is a new empty JsonObject that is not attached to this
		// one, so anything written into it is not stored here.
		return getAsJsonObjectOrNull(key) ?: JsonObject()

	} // fun


	fun getAsJsonArray (key: String): JsonArray {

		// A missing value gives a new empty array. Any other value that is not an array goes to
		// the vararg constructor, so it becomes an array of one item; even a String is wrapped
		// this way, not parsed.
		return get<Any?>(key).let { value ->

			if (value == null) JsonArray()

			else when (value) {

				is JsonArray -> value

				else -> JsonArray(value)

			}

		}

	} // fun


	override fun set (key: String, value: Any?) {

		val orgJsonValue = javaObjectToOrgJson(value)

		// A null converted value deletes the key instead of storing a JSON null.
		if (orgJsonValue == null) {

			orgJsonObject.remove(key)

		} else {

			orgJsonObject.put(
				key,

				orgJsonValue

			)

		}

	}


	override val keys: CountableSet<String> get() {

		// The keys are copied into a new HashSet, so the returned set is a snapshot that later
		// writes don't change.
		val iterator = orgJsonObject.keys() as Iterator<String>

		val javaSet = HashSet<String>()

		while (iterator.hasNext()) {

			javaSet.add(iterator.next())

		}

		return CountableSet.FromJavaSet(javaSet)

	}


	/**
	 * Replaces the wrapped object instead of clearing it, so a JSONObject taken earlier from
	 * asOrgJsonObject keeps the old entries and stops tracking this map.
	 */
	override fun empty () { orgJsonObject = JSONObject() }


	fun toString (toIndent: Boolean): String {

		// An indent of 0 gives compact output on a single line; 1 adds a line break and one space
		// for each nesting level.
		return orgJsonObject.toString(if (toIndent) 1 else 0)

	}

	override fun toString (): String {

		return toString(toIndent = true)

	}


	constructor () : this(JSONObject())

	/**
	 * Each entry goes through set, so a pair with a null value adds no key, and a later duplicate
	 * key overwrites the earlier one.
	 */
	constructor (vararg entries: Pair<String, Any?>) : this() {

		entries.forEach { entry ->

			set(entry.first, entry.second)

		}

	}

	@Suppress("NewApi")
	constructor (javaMap: kotlin.collections.Map<String, Any?>) : this() {

		javaMap.forEach { (key, value) ->

			set(key, value)

		}

	}

	/**
	 * Unlike parseOrThrowUnableToParse, malformed text here throws UnableToParse.Runtime directly.
	 */
	constructor (jsonString: String) : this(

		try {

			JSONObject(jsonString)

		} catch (e: JSONException) {

			throw UnableToParse.Runtime(jsonString)

		}

	)

	companion object {

		/** Throws - [UnableToParse] */
		fun parseOrThrowUnableToParse (jsonString: String): JsonObject {

			val orgJsonObject = try {

				JSONObject(jsonString)

			} catch (e: JSONException) {

				throw UnableToParse(jsonString)

			}

			return JsonObject(orgJsonObject)

		}

		fun parse (jsonString: String): JsonObject {

			return try {

				parseOrThrowUnableToParse(jsonString)

			} catch (e: UnableToParse) {

				// Wraps the exception in its Runtime form, so callers don't have to catch it.
				throw UnableToParse.Runtime(e)

			}

		}

		// Malformed text gives null instead of an exception.
		fun parseOrNull (jsonString: String): JsonObject? {

			return try {

				parseOrThrowUnableToParse(jsonString)

			} catch (e: UnableToParse) {

				return null

			}

		}

		fun parseNullable (jsonString: String?): JsonObject? {

			// Only a null argument gives null; malformed text still throws through parse.
			return if (jsonString == null) null else {

				parse(jsonString)

			}

		}

	}

}
