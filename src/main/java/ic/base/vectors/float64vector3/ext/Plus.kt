/*
 * Adds two Float64Vector3 values component by component through the factory and returns a new
 * vector without writing to either operand.
 */
package ic.base.vectors.float64vector3.ext

import ic.base.vectors.float64vector3.Float64Vector3

operator fun Float64Vector3.plus (float64Vector3: Float64Vector3): Float64Vector3 {
    return Float64Vector3(
        x = x + float64Vector3.x,
        y = y + float64Vector3.y,
        z = z + float64Vector3.z
    )
}
