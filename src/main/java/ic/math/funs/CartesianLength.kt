/*
 * Computes the Euclidean length of the vector (x, y); for example, (3, 4) gives 5.
 */
package ic.math.funs

import kotlin.math.sqrt


fun cartesianDistance (x: Float, y: Float): Float {
  return sqrt(x * x + y * y)
}
