/*
 * Returns a new Int32Rect2 shifted by a vector, keeping its size. For example, left 2 and top 3
 * moved by (1, -1) become left 3 and top 2.
 */
package ic.base.vectors.int32rect2.ext

import ic.base.vectors.int32rect2.Int32Rect2
import ic.base.vectors.int32vector2.Int32Vector2

fun Int32Rect2.copyTranslate(translation: Int32Vector2): Int32Rect2 {
    return Int32Rect2(
        left = this.left + translation.x,
        top = this.top + translation.y,
        width = this.width,
        height = this.height
    )
}
