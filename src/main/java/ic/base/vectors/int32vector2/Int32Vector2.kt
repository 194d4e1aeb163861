/*
 * Integer 2D vector contract: read-only x and y, plus a copy that replaces either coordinate.
 */
package ic.base.vectors.int32vector2

interface Int32Vector2 {

    val x: Int
    val y: Int

    fun copy(
            x: Int = this.x,
            y: Int = this.y
    ): Int32Vector2

    companion object {
        val zero: Int32Vector2 = ConstantInt32Vector2(0, 0)
    }

}
