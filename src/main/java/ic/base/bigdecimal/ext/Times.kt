/*
 * Multiplies exactly by an Int, which is widened to Long before conversion.
 */
package ic.base.bigdecimal.ext

import java.math.BigDecimal

fun BigDecimal.times (int32: Int) : BigDecimal = multiply(BigDecimal.valueOf(int32.toLong()))
