/*
 * Declares a JSON object as an editable String-keyed map of nullable values, with typed nullable
 * getters per key and a toString that takes an indent flag.
 */
package ic.util.code.json

import ic.struct.map.editable.EditableMap

interface JsonObject : EditableMap<String, Any?> {

    fun getBooleanOrNull(key: String): Boolean?

    fun getFloat64OrNull(key: String): Double?

    fun getInt64OrNull(key: String): Long?

    fun getJsonArrayOrNull(key: String): JsonArray?

    fun getJsonObjectOrNull(key: String): JsonObject?

    fun getStringOrNull(key: String): String?

    fun toString(toIndent: Boolean): String

    companion object

}
