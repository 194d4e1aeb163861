package ic.util.code.json.ext

import ic.base.throwables.UnableToParseException
import ic.util.code.json.JsonObject

fun JsonObject.getAsFloat64OrNull(key: String): Double? {
    getFloat64OrNull(key)?.let { return it }
    getStringOrNull(key)
        ?.let { string: String ->
            return try {
                // A successful parse returns from the function directly out of the inner try. A
                // NumberFormatException is rethrown as UnableToParseException and caught into
                // null, while other throwables propagate.
                throw try {
                    return string.toDouble()
                } catch (tryParseThrown2: Throwable) {
                    when (tryParseThrown2) {
                        is NumberFormatException -> UnableToParseException
                        else -> tryParseThrown2
                    }
                }
            } catch (alert: UnableToParseException) {
                null
            }
        }
    return null
}

fun JsonObject.getAsFloat64(key: String): Double {
    return getAsFloat64OrNull(key)!!
}

fun JsonObject.getAsFloat64(key: String, or: Double): Double {
    return getAsFloat64OrNull(key) ?: or
}

inline fun JsonObject.getAsFloat64(key: String, or: () -> Double): Double {
    return getAsFloat64OrNull(key) ?: or()
}

fun JsonObject.getAsFloat64(key1: String, key2: String): Double {
    // key2 is read only when key1 yields null. If both yield null, the !! operator throws a
    // NullPointerException.
    return getAsFloat64OrNull(key1) ?: getAsFloat64OrNull(key2)!!
}

fun JsonObject.getAsFloat64(key1: String, key2: String, or: Double): Double {
    return getAsFloat64OrNull(key1) ?: getAsFloat64OrNull(key2) ?: or
}
