/*
 * Converts a float vector to an int vector by truncating each coordinate toward zero, so (-1.7,
 * 2.9) becomes (-1, 2).
 */
package ic.base.vectors.float32vector2.ext

import ic.base.vectors.float32vector2.Float32Vector2
import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.base.vectors.int32vector2.Int32Vector2

inline val Float32Vector2.asInt32Vector2: Int32Vector2 get() = ConstantInt32Vector2(x.toInt(), y.toInt())
