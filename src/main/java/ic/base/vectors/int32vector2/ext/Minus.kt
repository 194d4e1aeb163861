/*
 * Subtracts component by component. Against a Float32Vector2 the Int coordinates widen to Float,
 * e.g. (3, 1) minus (0.5, 2.0) gives (2.5, -1.0).
 */
package ic.base.vectors.int32vector2.ext

import ic.base.vectors.float32vector2.ConstantFloat32Vector2
import ic.base.vectors.float32vector2.Float32Vector2
import ic.base.vectors.int32vector2.Int32Vector2

operator fun Int32Vector2.minus(vector:            Int32Vector2)   = Int32Vector2(x - vector.x,            y - vector.y)
operator fun Int32Vector2.minus(vector:          Float32Vector2): Float32Vector2 = ConstantFloat32Vector2(x - vector.x,            y - vector.y)
