package math

/**
 * Denormalizes the normalized number to the target range [from0], [from1].
 */
fun Float.denormalize(from0: Int, from1: Int): Float
  = this.denormalize(from0.toFloat(), from1.toFloat())

/**
 * Denormalizes the normalized number to the target range [from0], [from1].
 */
fun Float.denormalize(from0: Int, from1: Float): Float
  = this.denormalize(from0.toFloat(), from1)

/**
 * Denormalizes the normalized number to the target range [from0], [from1].
 */
fun Float.denormalize(from0: Float, from1: Int): Float
  = this.denormalize(from0, from1.toFloat())

/**
 * Denormalizes the normalized number to the target range [from0], [from1].
 */
fun Float.denormalize(from0: Int, from1: Double): Float
  = this.denormalize(from0.toFloat(), from1.toFloat())

/**
 * Denormalizes the normalized number to the target range [from0], [from1].
 */
fun Float.denormalize(from0: Double, from1: Int): Float
  = this.denormalize(from0.toFloat(), from1.toFloat())

/**
 * Denormalizes the normalized number to the target range [from0], [from1].
 */
fun Double.denormalize(from0: Int, from1: Int): Double
  = this.denormalize(from0.toDouble(), from1.toDouble())

/**
 * Denormalizes the normalized number to the target range [from0], [from1].
 */
fun Double.denormalize(from0: Int, from1: Double): Double
  = this.denormalize(from0.toDouble(), from1)

/**
 * Denormalizes the normalized number to the target range [from0], [from1].
 */
fun Double.denormalize(from0: Double, from1: Int): Double
  = this.denormalize(from0, from1.toDouble())

/**
 * Denormalizes the normalized number to the target range [from0], [from1].
 */
fun Double.denormalize(from0: Double, from1: Double): Double
  = this * (from1 - from0) + from0

/**
 * Denormalizes the normalized number to the target range [from0], [from1].
 */
fun Float.denormalize(from0: Double, from1: Double): Double
  = this * (from1 - from0) + from0

/**
 * Denormalizes the normalized number to the target range [from0], [from1].
 */
fun Float.denormalize(from0: Float, from1: Float): Float
  = this * (from1 - from0) + from0
