/*
 * Exact BigDecimal of an Int, scale zero: 5 becomes 5.
 */
package ic.base.primitives.int32

import java.math.BigDecimal

inline val Int.asBigDecimal : BigDecimal get() = BigDecimal(this)
