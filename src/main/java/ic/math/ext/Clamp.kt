/*
 * Clamping extensions that hold a value inside an inclusive range and return the nearer bound when
 * it falls outside.
 */
package ic.math.ext

fun Double.clamp(from: Double, to: Double) = when {
  this < from -> from
  this > to -> to
  else -> this
}


/**
 * With no bounds given, clamps to 0..1, so 1.5f gives 1f and -0.2f gives 0f.
 */
fun Float.clamp() = when {
  this < 0f -> 0f
  this > 1f -> 1f
  else -> this
}


fun Float.clamp(min: Float, max: Float = Float.POSITIVE_INFINITY) = when {
  this < min -> min
  this > max -> max
  else -> this
}


/**
 * Leaving out the upper bound makes only the lower bound take effect.
 */
fun Int.clamp(from: Int, to: Int = Int.MAX_VALUE) = when {
  this < from -> from
  this > to -> to
  else -> this
}


fun Long.clamp(from: Long, to: Long = Long.MAX_VALUE) = when {
  this < from -> from
  this > to -> to
  else -> this
}
