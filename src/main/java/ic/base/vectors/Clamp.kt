/*
 * Clamps each coordinate of a Float64Vector3 on its own into the box between two corner vectors
 * and returns a new vector.
 */
package ic.base.vectors

import ic.base.vectors.float64vector3.Float64Vector3

fun Float64Vector3.clamp (from: Float64Vector3, to: Float64Vector3): Float64Vector3 {

    fun clamp (value: Double, from: Double, to: Double): Double {
        return when {
            // For example, clamp(-2.0, 0.0, 1.0) gives 0.0, and clamp(1.5, 0.0, 1.0) gives 1.0.
            value < from -> from
            value > to -> to
            else -> value
        }
    }

    return Float64Vector3(
        x = clamp(x, from.x, to.x),
        y = clamp(y, from.y, to.y),
        z = clamp(z, from.z, to.z)
    )

}
