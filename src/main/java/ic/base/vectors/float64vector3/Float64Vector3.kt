/*
 * Read-only contract for a three-component double vector, used by the clamp, length and plus
 * helpers.
 */
package ic.base.vectors.float64vector3

interface Float64Vector3 {
    val x: Double
    val y: Double
    val z: Double
}
