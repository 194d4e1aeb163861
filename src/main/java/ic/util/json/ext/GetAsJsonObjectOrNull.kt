/*
 * Reads an array element as a JsonObject without throwing. An out-of-range index or an element of
 * another type gives null from getAsJsonObjectOrNull, and a new empty JsonObject from
 * getAsJsonObject.
 */
package ic.util.json.ext

import ic.util.json.JsonArray
import ic.util.json.JsonObject

fun JsonArray.getAsJsonObject (index: kotlin.Int) : JsonObject {

    val value = try {
        getOrThrowIndexOutOfBounds(index)
    } catch (e: ic.struct.list.IndexOutOfBoundsException) { null }

    return value as? JsonObject ?: JsonObject()
}


fun JsonArray.getAsJsonObjectOrNull (index: kotlin.Int) : JsonObject? {

    val value = try {
        getOrThrowIndexOutOfBounds(index)
    } catch (e: ic.struct.list.IndexOutOfBoundsException) { null }

    return value as? JsonObject
}
