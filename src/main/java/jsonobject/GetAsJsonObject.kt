/*
 * Reads a JsonObject from an object key or an array index, and each nullable reader has a twin
 * that returns a new empty JsonObject instead of null.
 */
package jsonobject

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun JsonObject.getAsJsonObjectOrNull(key: String): JsonObject? {
    val jsonElement = this[key]
    if (jsonElement is JsonObject) return jsonElement
    else if (jsonElement is JsonArray) return jsonElement.getAsJsonObjectOrNull(0)
    return null
}

fun JsonObject.getAsJsonObject(key: String): JsonObject {
    return this.getAsJsonObjectOrNull(key) ?: JsonObject()
}




fun JsonArray.getAsJsonObjectOrNull(index: Long): JsonObject? {
    // The bounds check makes negative or too-large indices give null instead of throwing, and
    // keeps the Long-to-Int conversion in range.
    val jsonElement = (if (index >= 0 && index < size()) this[index.toInt()] else null) ?: return null
    if (jsonElement is JsonObject) return jsonElement
    return null
}

fun JsonArray.getAsJsonObject(index: Long): JsonObject {
    return this.getAsJsonObjectOrNull(index) ?: JsonObject()
}
