/*
 * Builds JsonObjects backed by JsonObjectFromOrgJson and can fill them by calling set for each
 * key-value pair in argument order.
 */
package ic.util.code.json

import ic.util.code.json.impl.JsonObjectFromOrgJson

inline fun JsonObject(): JsonObject {
    return JsonObjectFromOrgJson()
}

fun JsonObject(vararg keyValuePairs: Pair<String, Any?>): JsonObject {
    val instance = JsonObject()
    keyValuePairs.forEach { (key, value) ->
        instance.set(key, value)
    }
    return instance
}
