/*
 * Builds an Int32Vector2 as a ConstantInt32Vector2 from the given coordinates.
 */
package ic.base.vectors.int32vector2

fun Int32Vector2(
        x: Int,
        y: Int
): Int32Vector2 = ConstantInt32Vector2(x, y)
