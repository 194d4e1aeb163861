package math

/**
 * Normalizes the in number in the range [to0], [to1].
 */
fun Float.normalize(to0: Int, to1:Int): Float
  = this.normalize(to0.toFloat(), to1.toFloat())

/**
 * Normalizes the in number in the range [to0], [to1].
 */
fun Float.normalize(to0: Float, to1:Int): Float
  = this.normalize(to0, to1.toFloat())

/**
 * Normalizes the in number in the range [to0], [to1].
 */
fun Float.normalize(to0: Int, to1:Float): Float
  = this.normalize(to0.toFloat(), to1)

/**
 * Normalizes the in number in the range [to0], [to1].
 */
fun Float.normalize(to0: Double, to1:Double): Float
  = this.normalize(to0.toFloat(), to1.toFloat())

/**
 * Normalizes the in number in the range [to0], [to1].
 */
fun Float.normalize(to0: Int, to1:Double): Float
  = this.normalize(to0.toFloat(), to1.toFloat())

/**
 * Normalizes the in number in the range [to0], [to1].
 */
fun Float.normalize(to0: Double, to1:Int): Float
  = this.normalize(to0.toFloat(), to1.toFloat())

/**
 * Normalizes the in number in the range [to0], [to1].
 */
fun Double.normalize(to0: Int, to1:Int): Double
  = this.normalize(to0.toDouble(), to1.toDouble())

/**
 * Normalizes the in number in the range [to0], [to1].
 */
fun Double.normalize(to0: Int, to1:Long): Double
  = this.normalize(to0.toDouble(), to1.toDouble())

/**
 * Normalizes the in number in the range [to0], [to1].
 */
fun Double.normalize(to0: Int, to1:Double): Double
  = this.normalize(to0.toDouble(), to1)

/**
 * Normalizes the in number in the range [to0], [to1].
 */
fun Double.normalize(to0: Double, to1:Int): Double
  = this.normalize(to0, to1.toDouble())

/**
 * Normalizes the in number in the range [to0], [to1].
 */
fun Int.normalize(to0: Int, to1:Int): Float
  = this.toFloat().normalize(to0.toFloat(), to1.toFloat())

/**
 * Normalizes the in number in the range [to0], [to1].
 */
fun Double.normalize(to0: Double, to1:Double): Double
  = if (to1 == to0) 0.0 else (this - to0) / (to1 - to0)

/**
 * Normalizes the in number in the range [to0], [to1].
 */
fun Float.normalize(to0: Float, to1:Float): Float
  = if (to1 == to0) 0.0f else (this - to0) / (to1 - to0)
