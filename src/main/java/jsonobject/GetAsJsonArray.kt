/*
 * Reads a key of a Gson JsonObject as a JsonArray, with a nullable lookup and a variant that falls
 * back to an empty array.
 */
package jsonobject

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun JsonObject.getAsJsonArrayOrNull(key: String, toWrapIfWrongType: Boolean = true): JsonArray? {
    val jsonElement = this[key]
    if (toWrapIfWrongType) {
        if (jsonElement == null) return null
        if (jsonElement is JsonArray) return jsonElement

        // Any other value, JsonNull included, is wrapped as a one-element array.
        return JsonArray().apply { add(jsonElement) }
    }
    else {
        if (jsonElement is JsonArray) return jsonElement
        return null
    }
}

fun JsonObject.getAsJsonArray(key: String): JsonArray {
    return this.getAsJsonArrayOrNull(key) ?: JsonArray()
}
