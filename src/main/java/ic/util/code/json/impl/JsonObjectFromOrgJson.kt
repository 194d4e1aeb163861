/*
 * Wraps an org.json JSONObject as a JsonObject. Reads go through orgJsonToValue and writes through
 * valueToOrgJson, so nested values come back as wrappers over the same nodes, and null stands for
 * both a missing key and JSON null.
 */
package ic.util.code.json.impl

import ic.struct.set.finite.FiniteSet
import ic.struct.set.finite.fromkset.FiniteSetFromKotlinSet
import ic.util.code.json.BaseJsonObject
import ic.util.code.json.JsonArray
import ic.util.code.json.JsonObject
import org.json.JSONObject

/**
 * A JsonObject over an org.json JSONObject; reads and writes go to it.
 */
class JsonObjectFromOrgJson (

	internal val orgJsonObject: JSONObject

) : BaseJsonObject() {

	constructor() : this(JSONObject())

	/**
	 * This is a snapshot: toSet copies the current keys, so later puts or removals do not show in
	 * a keys value already taken.
	 */
	override val keys : FiniteSet<String> get() = FiniteSetFromKotlinSet(orgJsonObject.keys().asSequence().toSet())

	override val count : Long get() = orgJsonObject.length().toLong()

	/**
	 * opt gives null for a missing key, so a missing key and a JSON null read the same.
	 */
	override fun get (key: String) : Any? = orgJsonToValue(orgJsonObject.opt(key))

	/** A null value removes the key. */
	override fun set (key: String, value: Any?) {
		if (value == null) orgJsonObject.remove(key)
		else orgJsonObject.put(key, valueToOrgJson(value))
	}

	override fun empty () {
		// Keys are copied to a list first, so the removals do not run while the object's live key
		// iterator is in use.
		orgJsonObject.keys().asSequence().toList().forEach { orgJsonObject.remove(it) }
	}

	override fun getBooleanOrNull (key: String) = get(key) as? Boolean

	override fun getFloat64OrNull (key: String) = (get(key) as? Number)?.toDouble()

	/**
	 * A fractional value is truncated, so 2.7 reads as 2. A whole value under getFloat64OrNull
	 * reads as a double, so 3 reads as 3.0.
	 */
	override fun getInt64OrNull (key: String) = (get(key) as? Number)?.toLong()

	override fun getJsonArrayOrNull (key: String) = get(key) as? JsonArray

	override fun getJsonObjectOrNull (key: String) = get(key) as? JsonObject

	override fun getStringOrNull (key: String) = get(key) as? String

	/**
	 * The indented form uses two spaces per level.
	 */
	override fun toString (toIndent: Boolean) : String =
		if (toIndent) orgJsonObject.toString(2) else orgJsonObject.toString()

}
