/*
 * Returns the value under a key as a List, throwing WrongType.Runtime when it is not a JsonArray,
 * null included.
 */
package ic.util.json.ext

import ic.base.throwables.WrongType
import ic.struct.list.List
import ic.util.json.JsonArray
import ic.util.json.JsonObject

fun<Item> JsonObject.getAsList (key: String) : List<Item> {

    val value = get<Any?>(key)

    if (value !is JsonArray)
        throw WrongType.Runtime(value)

    return value.toList()
}
