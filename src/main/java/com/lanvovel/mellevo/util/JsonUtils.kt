/*
 * Read a named field of a JSON object as a primitive or as string content. The plain versions
 * throw if the field is missing; the OrNull versions return null.
 */
package com.lanvovel.mellevo.util

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

fun JsonElement.arrayElement(name: String): JsonPrimitive {
    return jsonObject[name]!!.jsonPrimitive
}

fun JsonElement.getAsString(name: String): String {
    return arrayElement(name).content
}

fun JsonElement.arrayElementOrNull(name: String): JsonPrimitive? {
    return jsonObject[name]?.jsonPrimitive
}

fun JsonElement.getAsStringOrNull(name: String): String? {
    // contentOrNull also returns null when the field holds a JSON null literal.
    return arrayElementOrNull(name)?.contentOrNull
}
