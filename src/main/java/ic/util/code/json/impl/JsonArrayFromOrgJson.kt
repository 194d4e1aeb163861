/*
 * Wraps an org.json JSONArray as a JsonArray. Reads go through orgJsonToValue and writes through
 * valueToOrgJson, so nested arrays and objects come back as wrappers that share the same nodes.
 */
package ic.util.code.json.impl

import ic.util.code.json.BaseJsonArray
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import org.json.JSONArray

/**
 * A JsonArray over an org.json JSONArray; reads and writes go to it.
 */
class JsonArrayFromOrgJson (

	internal val orgJsonArray: JSONArray

) : BaseJsonArray() {

	constructor() : this(JSONArray())

	override val length : Long get() = orgJsonArray.length().toLong()

	/**
	 * opt gives null for an index past the end, and orgJsonToValue keeps that as null.
	 */
	override fun implementGet (index: Long) : Any? = orgJsonToValue(orgJsonArray.opt(index.toInt()))

	override fun implementSet (index: Long, item: Any?) {
		// org.json pads with JSON null when the index is past the end, so setting index 5 of a
		// two-item array makes it six long.
		orgJsonArray.put(index.toInt(), valueToOrgJson(item))
	}

	override fun add (item: Any?) {
		orgJsonArray.put(valueToOrgJson(item))
	}

	override fun getBooleanOrNull (index: Long) = get(index) as? Boolean

	/**
	 * Any stored Number is accepted, so an integer 3 reads as 3.0.
	 */
	override fun getFloat64OrNull (index: Long) = (get(index) as? Number)?.toDouble()

	/**
	 * A fractional value is truncated: 2.7 reads as 2.
	 */
	override fun getInt64OrNull (index: Long) = (get(index) as? Number)?.toLong()

	override fun getJsonArrayOrNull (index: Long) = get(index) as? JsonArray

	override fun getJsonObjectOrNull (index: Long) = get(index) as? JsonObject

	override fun getStringOrNull (index: Long) = get(index) as? String

	/**
	 * The indented form uses two spaces per level.
	 */
	override fun toString (toIndent: Boolean) : String =
		if (toIndent) orgJsonArray.toString(2) else orgJsonArray.toString()

}
