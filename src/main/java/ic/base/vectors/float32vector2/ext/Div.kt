/*
 * Divides both coordinates by a scalar into a new vector; dividing by 0f gives infinity or NaN,
 * not an exception.
 */
package ic.base.vectors.float32vector2.ext

import ic.base.vectors.float32vector2.ConstantFloat32Vector2
import ic.base.vectors.float32vector2.Float32Vector2

operator fun Float32Vector2.div(scalar: Float): Float32Vector2 = ConstantFloat32Vector2(
    x = x / scalar,
    y = y / scalar
)
