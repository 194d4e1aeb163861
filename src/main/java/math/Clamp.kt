package math

/**
 * Return the number clamped between [from] and [to] bounds.
 */
fun Int.clamp(from: Int, to: Int = Int.MAX_VALUE): Int {
  // The lower bound is checked first, so when from exceeds to, 5.clamp(10, 3) gives 10 and
  // 20.clamp(10, 3) gives 3.
  if (this < from) return from
  if (this > to) return to
  return this
}

/**
 * Return the number clamped between [from] and [to] bounds.
 */
fun Long.clamp(from: Long, to: Long = Long.MAX_VALUE): Long {
  if (this < from) return from
  if (this > to) return to
  return this
}

/**
 * Return the number clamped between [from] and [to] bounds.
 */
fun Float.clamp(from: Float, to: Float = Float.POSITIVE_INFINITY): Float {
  // Both comparisons are false for NaN, so NaN is returned unchanged.
  if (this < from) return from
  if (this > to) return to
  return this
}

/**
 * Return the number clamped between 0.0 and 1.0.
 */
fun Float.clamp(): Float = this.clamp(from = 0.0f, to = 1.0f)

/**
 * Return the number clamped between [from] and [to] bounds.
 */
fun Double.clamp(from: Double, to: Double): Double {
  if (this < from) return from
  if (this > to) return to
  return this
}
