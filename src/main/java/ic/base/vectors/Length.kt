/*
 * Computes the Euclidean length of a Float64Vector3 from its three components.
 */
package ic.base.vectors

import ic.base.vectors.float64vector3.Float64Vector3
import kotlin.math.sqrt

val Float64Vector3.length: Double get () = sqrt(x * x + y * y + z * z)
