/*
 * A factory function named like the interface that returns a ConstantFloat64Vector3 built from the
 * given coordinates.
 */
package ic.base.vectors.float64vector3

inline fun Float64Vector3 (
    x: Double,
    y: Double,
    z: Double
): Float64Vector3 {
    return ConstantFloat64Vector3(x, y, z)
}
