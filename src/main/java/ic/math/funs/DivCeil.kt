package ic.math.funs

import ic.base.assert_.AssertException
import ic.math.annotations.Positive

fun Long.divCeil(@Positive divisor: Long): Long {

  // Zero is rejected here, before any division is attempted.
  if (divisor <= 0) throw AssertException(null)

  if (this >= 0) {
    val quotient = this / divisor
    // An inexact division rounds up; e.g. 7 over 2 gives 4.
    return if (quotient * divisor == this) quotient else quotient + 1
  } else {
    // Integer division truncates toward zero, which already rounds negatives up
    return this / divisor
  }
}
