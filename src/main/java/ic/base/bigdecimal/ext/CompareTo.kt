/*
 * Compares a BigDecimal with a Double through the Double's decimal string, or exactly with an Int.
 */
package ic.base.bigdecimal.ext

import java.math.BigDecimal

fun BigDecimal.compareTo (float64: Double) : Int = compareTo(BigDecimal(float64.toString()))

fun BigDecimal.compareTo (int32: Int) : Int = compareTo(BigDecimal.valueOf(int32.toLong()))
