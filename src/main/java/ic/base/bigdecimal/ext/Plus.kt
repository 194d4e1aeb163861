/*
 * Adds a Double through its decimal string, so adding 0.1 adds exactly 0.1.
 */
package ic.base.bigdecimal.ext

import java.math.BigDecimal

fun BigDecimal.plus (float64: Double) : BigDecimal = add(BigDecimal(float64.toString()))
