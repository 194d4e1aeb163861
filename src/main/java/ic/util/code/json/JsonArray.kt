/*
 * Declares a JSON array as a readable array of nullable values that can also be appended to, with
 * typed getters by Long index that return nullable results.
 */
package ic.util.code.json

import ic.ifaces.adder.Adder
import ic.struct.array.Array

interface JsonArray : Array<Any?>, Adder<Any?> {

    fun getBooleanOrNull(index: Long): Boolean?

    fun getFloat64OrNull(index: Long): Double?

    fun getInt64OrNull(index: Long): Long?

    fun getJsonArrayOrNull(index: Long): JsonArray?

    fun getJsonObjectOrNull(index: Long): JsonObject?

    fun getStringOrNull(index: Long): String?

    fun toString(toIndent: Boolean): String

    /**
     * The empty companion gives extension functions a JsonArray receiver.
     */
    companion object;

}
