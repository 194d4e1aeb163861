/*
 * Adds two vectors component by component, e.g. (1, 2) plus (3, -5) gives (4, -3).
 */
package ic.base.vectors.int32rect2.ext

import ic.base.vectors.int32vector2.Int32Vector2

fun Int32Vector2.plus(int32Vector2: Int32Vector2): Int32Vector2 =
        Int32Vector2(
                x + int32Vector2.x,
                y + int32Vector2.y
        )
