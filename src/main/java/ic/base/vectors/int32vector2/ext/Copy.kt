/*
 * Returns a new vector with the same x and y, built through the factory function.
 */
package ic.base.vectors.int32vector2.ext

import ic.base.vectors.int32vector2.Int32Vector2

fun Int32Vector2.copy(): Int32Vector2 = Int32Vector2(x, y)
