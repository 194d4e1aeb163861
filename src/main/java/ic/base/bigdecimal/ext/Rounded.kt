/*
 * Rounds to a whole number with halves going away from zero: 2.5 gives 3, -2.5 gives -3.
 */
package ic.base.bigdecimal.ext

import java.math.BigDecimal
import java.math.RoundingMode

val BigDecimal.rounded: BigDecimal get() = setScale(0, RoundingMode.HALF_UP)
