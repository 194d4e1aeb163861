/*
 * Presents an org.json array as an untyped array. Reads convert stored values back through
 * orgJsonToJavaObject, and writes and appends convert through javaObjectToOrgJson, so callers
 * never see raw org.json values. The primary constructor wraps the given JSONArray by reference,
 * and asOrgJsonArray returns that same instance, so changes are shared both ways. The other
 * constructors start from an empty array and add items one at a time. The companion parses text
 * and throws either UnableToParse or its Runtime wrapper.
 */
package ic.util.json

import ic.base.throwables.UnableToParse
import ic.interfaces.adder.Adder
import ic.interfaces.iterable.ext.forEach
import ic.struct.array.untyped.BaseUntypedArray
import org.json.JSONArray
import org.json.JSONException

@Suppress("FunctionName")
class JsonArray (

	private val orgJsonArray: JSONArray

) : BaseUntypedArray(), Adder<Any?> {

	val asOrgJsonArray get() = orgJsonArray

	override val length: Int get() = orgJsonArray.length()


	override fun implementGet (index: Int): Any? {

		// opt gives null for an index outside the array instead of throwing.
		return orgJsonToJavaObject(orgJsonArray.opt(index))

	}


	override fun implementSet (index: Int, value: Any?) {

		// If index is past the end, org.json pads the gap with JSON nulls before storing the
		// value.
		orgJsonArray.put(
			index,

			javaObjectToOrgJson(value)

		)

	}


	override fun add (item: Any?) {

		orgJsonArray.put(

			javaObjectToOrgJson(item)

		)

	}


	override fun toString (): String {

		// An indent factor of 1 puts each element on its own line, with one space for each nesting
		// level.
		return orgJsonArray.toString(1)

	}


	constructor () : this(

		JSONArray()

	)


	constructor (vararg items: Any?) : this() {

		for (item in items) {

			add(item)

		}

	}

	constructor (items: kotlin.collections.Iterable<*>) : this() {

		for (item in items) {

			add(item)

		}

	}

	constructor (items: ic.interfaces.iterable.Iterable<*>) : this() {

		items.forEach { item ->

			add(item)

		}

	}


	@Deprecated("Use parse/parseOrThrow")
	constructor (jsonString: String) : this(

		try {

			JSONArray(jsonString)

		} catch (e: JSONException) {

			throw UnableToParse(jsonString)

		}

	)

	companion object {

		/** Throws - [UnableToParse] */
		fun parseOrThrowUnableToParse (jsonString: String): JsonArray {

			val orgJsonArray = try {

				JSONArray(jsonString)

			} catch (e: JSONException) {

				throw UnableToParse(jsonString)

			}

			return JsonArray(orgJsonArray)

		}

		fun parse (jsonString: String): JsonArray {

			return try {

				parseOrThrowUnableToParse(jsonString)

			} catch (e: UnableToParse) {

				// Wraps the exception in its Runtime form, so callers don't have to catch it.
				throw UnableToParse.Runtime(e)

			}

		}

		fun parseNullable (jsonString: String?): JsonArray? {

			// Only a null argument gives null; malformed text still throws through parse.
			return if (jsonString == null) null else {

				parse(jsonString)

			}

		}

	}

}
