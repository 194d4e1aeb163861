/*
 * Integer rectangle shape given by left, top, width and height, with a point test over a half-open
 * area.
 */
package ic.base.vectors.int32rect2

import ic.base.vectors.int32shape2.Int32Shape2
import ic.base.vectors.int32vector2.Int32Vector2

interface Int32Rect2 : Int32Shape2 {

    val left: Int
    val top: Int
    val width: Int
    val height: Int

    /**
     * Reads each property once into a local so that computed getters give one consistent value for
     * the whole check. Edges are half-open: with left 2 and width 3, x from 2 to 4 is inside but 5
     * is not.
     */
    override fun contains(point: Int32Vector2): Boolean {
        val x = point.x
        val y = point.y
        val left = left
        val top = top
        val width = width
        val height = height
        if (x < left) return false
        if (y < top) return false
        if (x >= left + width) return false
        if (y >= top + height) return false
        return true
    }
}
