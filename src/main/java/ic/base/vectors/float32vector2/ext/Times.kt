/*
 * Multiplies both coordinates by a scalar into a new constant vector and leaves the receiver as it
 * was.
 */
package ic.base.vectors.float32vector2.ext

import ic.base.vectors.float32vector2.ConstantFloat32Vector2
import ic.base.vectors.float32vector2.Float32Vector2

operator fun Float32Vector2.times(scalar: Float): Float32Vector2 = ConstantFloat32Vector2(
    x = x * scalar,
    y = y * scalar
)
