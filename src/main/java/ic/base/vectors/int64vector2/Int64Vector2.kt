/*
 * A 64-bit integer 2D vector that exposes only read-only x and y.
 */
package ic.base.vectors.int64vector2

interface Int64Vector2 {

    val x: Long
    val y: Long

}
