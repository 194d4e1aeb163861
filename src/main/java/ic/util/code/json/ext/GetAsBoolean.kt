/*
 * Reads a key as a Boolean leniently. It tries a real boolean first, then any number (nonzero is
 * true), then a fixed set of string spellings.
 */
package ic.util.code.json.ext

import ic.util.code.json.JsonObject

fun JsonObject.getAsBooleanOrNull(key: String): Boolean? {
    getBooleanOrNull(key)
        ?.let {
            return it
        }
    getFloat64OrNull(key)
        ?.let {
            return it != 0.0
        }
    getStringOrNull(key)
        ?.let {
            // Blank strings count as false. Any other unrecognised string, such as "yes", gives
            // null, which the non-null getAsBoolean turns into a NullPointerException.
            return when (it) {
                "0" -> false
                "1" -> true
                "n" -> false
                "y" -> true
                "N" -> false
                "Y" -> true
                "false" -> false
                "true" -> true
                "" -> false
                else -> if (it.isBlank()) {
                    false
                } else {
                    null
                }
            }
        }
    return null
}

fun JsonObject.getAsBoolean(key: String): Boolean {
    return getAsBooleanOrNull(key)!!
}

fun JsonObject.getAsBoolean(key: String, or: Boolean): Boolean {
    return getAsBooleanOrNull(key) ?: or
}

inline fun JsonObject.getAsBoolean(key: String, or: () -> Boolean): Boolean {
    return getAsBooleanOrNull(key) ?: or()
}
