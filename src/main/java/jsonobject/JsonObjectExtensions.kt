/*
 * Reads keys of a Gson JsonObject as strings or booleans with lenient conversion.
 * getAsStringOrNull and getAsBooleanOrNull do all conversion; every other function delegates to
 * them and differs only in what happens on null: throw, return a fallback or an empty string, or
 * try further keys left to right, taking the first non-null result. Missing keys and JsonNull
 * values both count as absent.
 */
package jsonobject

import com.google.gson.JsonObject
import java.text.DecimalFormat

//get string
fun JsonObject.getAsStringOrNull(key: String): String? {
    // Arrays and objects are not primitives, so they come back as their compact JSON text.
    val element = this[key] ?: return null
    if (element.isJsonNull) return null

    if (element.isJsonPrimitive) {
        val primitive = element.asJsonPrimitive

        if (primitive.isNumber) {
            val double = primitive.asDouble
            // The number goes through a double, and the pattern keeps at most one decimal digit
            // with half-even rounding and the default locale's separator: 3.0 gives "3", 2.25
            // gives "2.2".
            return DecimalFormat("#.#").format(double)
        }

        // Booleans and strings return their text, so true gives "true".
        return primitive.asString
    }
    return element.toString()
}

/**
 * The caller's throwable is thrown as is when the key is absent.
 */
fun JsonObject.getAsString(key: String, orThrow: Throwable): String {
    return getAsStringOrNull(key) ?: throw orThrow
}

inline fun JsonObject.getAsStringOrNull(
    key1: String,
    key2: String,
): String? {
    return getAsStringOrNull(key1) ?: getAsStringOrNull(key2)
}

inline fun JsonObject.getAsStringOrNull(
    key1: String,
    key2: String,
    key3: String,
): String? {
    return getAsStringOrNull(key1) ?: getAsStringOrNull(key2) ?: getAsStringOrNull(key3)
}

inline fun JsonObject.getAsStringOrNull(
    key1: String,
    key2: String,
    key3: String,
    key4: String,
    key5: String,
    key6: String,
): String? {
    return getAsStringOrNull(key1) ?: getAsStringOrNull(key2) ?: getAsStringOrNull(key3) ?: getAsStringOrNull(key4) ?: getAsStringOrNull(key5) ?: getAsStringOrNull(key6)
}

fun JsonObject.getAsString(key: String): String {
    // The message names the key that was missing or JsonNull.
    return getAsStringOrNull(key) ?: throw RuntimeException("key: $key")
}

inline fun JsonObject.getAsString(
    key1: String,
    key2: String,
): String? {
    return getAsStringOrNull(key1) ?: getAsStringOrNull(key2)
}

inline fun JsonObject.getAsString(
    key1: String,
    key2: String,
    key3: String,
): String? {
    return getAsStringOrNull(key1) ?: getAsStringOrNull(key2) ?: getAsStringOrNull(key3)
}

inline fun JsonObject.getAsString(
    key1: String,
    key2: String,
    key3: String,
    key4: String,
): String? {
    return getAsStringOrNull(key1) ?: getAsStringOrNull(key2) ?: getAsStringOrNull(key3) ?: getAsStringOrNull(key4)
}

fun JsonObject.getAsStringOrSkip(key: String): String? {
    return getAsStringOrNull(key)
}

fun JsonObject.getAsStringOrEmptyString(key: String): String {
    // A missing key and a stored empty string give the same result, so callers cannot tell them
    // apart.
    return getAsStringOrNull(key) ?: ""
}

inline fun JsonObject.getAsStringOrEmptyString(
    key1: String,
    key2: String,
): String {
    return getAsStringOrNull(key1) ?: getAsStringOrNull(key2) ?: ""
}

inline fun JsonObject.getAsStringOrEmptyString(
    key1: String,
    key2: String,
    key3: String,
): String {
    return getAsStringOrNull(key1) ?: getAsStringOrNull(key2) ?: getAsStringOrNull(key3) ?: ""
}

inline fun JsonObject.getAsStringOrEmptyString(
    key1: String,
    key2: String,
    key3: String,
    key4: String,
): String {
    return getAsStringOrNull(key1) ?: getAsStringOrNull(key2) ?: getAsStringOrNull(key3) ?: getAsStringOrNull(key4) ?: ""
}

inline fun JsonObject.getAsStringOrEmptyString(
    key1: String,
    key2: String,
    key3: String,
    key4: String,
    key5: String,
    key6: String,
): String {
    return getAsStringOrNull(key1) ?: getAsStringOrNull(key2) ?: getAsStringOrNull(key3) ?: getAsStringOrNull(key4) ?: getAsStringOrNull(key5) ?: getAsStringOrNull(key6) ?: ""
}






//get boolean
fun JsonObject.getAsBooleanOrNull(key: String): Boolean? {
    // JsonNull, arrays and objects skip the primitive branch and give null.
    val element = this[key] ?: return null

    if (element.isJsonPrimitive) {
        val primitive = element.asJsonPrimitive

        if (primitive.isBoolean) return primitive.asBoolean

        // Any nonzero number, such as 0.5 or -1, is true; only zero is false.
        if (primitive.isNumber) return !(primitive.asDouble == 0.0)

        if (primitive.isString) {
            val stringValue = primitive.asString
            // Case is ignored, so "Y" and "TRUE" match; other text such as "yes" gives null.
            return when (stringValue.lowercase()) {
                "true", "y", "1" -> true
                "false", "n", "0" -> false
                else -> null
            }
        }
    }
    return null
}

fun JsonObject.getAsBoolean(key: String): Boolean {
    // Throws NullPointerException when the key is absent or not readable as a boolean.
    return this.getAsBooleanOrNull(key)!!
}

fun JsonObject.getAsBoolean(key: String, or: Boolean): Boolean {
    return this.getAsBooleanOrNull(key) ?: or
}

/**
 * The fallback lambda runs only when no boolean is found.
 */
inline fun JsonObject.getAsBoolean(key: String, or: () -> Boolean): Boolean {
    return this.getAsBooleanOrNull(key) ?: or()
}
