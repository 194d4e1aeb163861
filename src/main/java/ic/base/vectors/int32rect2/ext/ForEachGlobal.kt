/*
 * Visits every cell of an Int32Rect2 row by row. The action gets absolute coordinates, made by
 * adding the rectangle's left and top to the column and row. Left, top and height are read once,
 * but width is read again for each row.
 */
package ic.base.vectors.int32rect2.ext

import ic.base.throwables.Break
import ic.base.vectors.int32rect2.Int32Rect2
import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.base.vectors.int32vector2.Int32Vector2

inline fun Int32Rect2.forEachGlobal(action: (Int32Vector2) -> Unit) {
    val left = this.left
    val top = this.top
    val height = this.height
    for (row in 0 until height) {
        try {
            val width = this.width
            for (column in 0 until width) {
                val globalX = left + column
                // For example, with left 5 and top 7, column 1 in row 2 gives (6, 9).
                val globalY = top + row
                // Break thrown by the action ends the current row only
                try {
                    action(ConstantInt32Vector2(globalX, globalY))
                } catch (b: Break) {
                    break
                }
            }
        } catch (b: Break) {
            // A Break that escapes the inner try, such as one thrown while reading width, ends the
            // whole walk.
            return
        }
    }
}
