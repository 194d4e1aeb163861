/*
 * Divides exactly by an Int; a non-terminating quotient such as 1/3 throws ArithmeticException.
 */
package ic.base.bigdecimal.ext

import java.math.BigDecimal

fun BigDecimal.div (int32: Int) : BigDecimal = divide(BigDecimal.valueOf(int32.toLong()))
