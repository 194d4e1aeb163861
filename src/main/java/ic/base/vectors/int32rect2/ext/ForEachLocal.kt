/*
 * Visits every cell of an Int32Rect2 row by row and passes coordinates relative to its corner,
 * from (0, 0) to (width-1, height-1), whatever left and top are.
 */
package ic.base.vectors.int32rect2.ext

import ic.base.throwables.Break
import ic.base.vectors.int32rect2.Int32Rect2
import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.base.vectors.int32vector2.Int32Vector2

inline fun Int32Rect2.forEachLocal(action: (Int32Vector2) -> Unit) {
    val height = this.height
    for (row in 0 until height) {
        try {
            // Width is read again on each row, while height is read once.
            val width = this.width
            for (column in 0 until width) {
                // Break thrown by the action ends the current row only
                try {
                    action(ConstantInt32Vector2(column, row))
                } catch (b: Break) {
                    break
                }
            }
        } catch (b: Break) {
            // A Break from outside the inner try stops all remaining rows.
            return
        }
    }
}
