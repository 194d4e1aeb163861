/*
 * Reads a key as a Float. It takes a numeric value directly, or parses a string as a Double and
 * then narrows it.
 */
package ic.util.code.json.ext

import ic.base.throwables.UnableToParseException
import ic.util.code.json.JsonObject

fun JsonObject.getAsFloat32OrNull(key: String): Float? {
    val float64Value = getFloat64OrNull(key)
    if (float64Value != null) {
        return float64Value.toFloat()
    }
    val stringValue = getStringOrNull(key)
    if (stringValue != null) {
        // A NumberFormatException is mapped to UnableToParseException and caught, which yields
        // null. Any other throwable is rethrown. Note that "1e40" parses as a Double, but toFloat
        // turns it into Infinity.
        val result = try {
            stringValue.toDouble()
        } catch (tryParsethrowable: Throwable) {
            try {
                throw when (tryParsethrowable) {
                    is NumberFormatException -> UnableToParseException
                    else -> tryParsethrowable
                }
            } catch (caught: UnableToParseException) {
                null
            }
        }
        if (result != null) {
            return result.toFloat()
        }
    }
    return null
}

inline fun JsonObject.getAsFloat32(key: String, or: () -> Float): Float {
    return getAsFloat32OrNull(key) ?: or()
}
