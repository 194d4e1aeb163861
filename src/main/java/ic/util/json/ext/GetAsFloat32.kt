/*
 * Reads a JSON number as a Float, throwing WrongType.Runtime when the stored value is not a
 * BigDecimal, null included.
 */
package ic.util.json.ext

import ic.base.throwables.WrongType
import ic.util.json.JsonObject
import java.math.BigDecimal

fun JsonObject.getAsFloat32 (key: String) : kotlin.Float {

    val value = get<Any?>(key)

    if (value !is BigDecimal)
        throw WrongType.Runtime(value)

    return value.toFloat()
}
