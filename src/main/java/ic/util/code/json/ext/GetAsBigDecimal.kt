/*
 * Reads a key as BigDecimal by way of getAsFloat64OrNull; the three variants differ only in how
 * they handle a missing value.
 */
package ic.util.code.json.ext

import ic.util.code.json.JsonObject

import java.math.BigDecimal

fun JsonObject.getAsBigDecimalOrNull(key: String): BigDecimal? {
    // Converting through the Double's string form keeps 0.1 as 0.1 instead of its binary
    // expansion. NaN and infinities yield null.
    return getAsFloat64OrNull(key)?.takeIf { it.isFinite() }?.let { BigDecimal(it.toString()) }
}

fun JsonObject.getAsBigDecimal(key: String): BigDecimal {
    return getAsBigDecimalOrNull(key)!!
}

fun JsonObject.getAsBigDecimal(key: String, or: BigDecimal): BigDecimal {
    return getAsBigDecimalOrNull(key) ?: or
}
