/*
 * Gives vectors value equality by x and y against any Int32Vector2, and makes copy build a
 * constant vector.
 */
package ic.base.vectors.int32vector2

abstract class BaseInt32Vector2 : Int32Vector2 {

    override fun equals(other: Any?) =
            other is Int32Vector2
                    && x == other.x
                    && y == other.y

    /**
     * Sums the coordinate hashes, so (1, 2) and (2, 1) share a hash while equal vectors hash
     * alike.
     */
    override fun hashCode() = x.hashCode() + y.hashCode()

    override fun copy(x: Int, y: Int): Int32Vector2 = ConstantInt32Vector2(x, y)

}
