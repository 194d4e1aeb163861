/*
 * Scales both coordinates by an Int, and products past the Int range wrap around.
 */
package ic.base.vectors.int32vector2.ext

import ic.base.vectors.int32vector2.Int32Vector2

operator fun Int32Vector2.times(scalar: Int): Int32Vector2 = Int32Vector2(x * scalar, y * scalar)
