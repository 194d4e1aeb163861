/*
 * Base vector class that gives value equality on x and y, with a hash that agrees with it.
 */
package ic.base.vectors.float32vector2

abstract class BaseFloat32Vector2 : Float32Vector2 {

    override fun equals(other: Any?) =
        other is Float32Vector2 && x == other.x && y == other.y

    /**
     * Adding 0f turns -0f into 0f, so 0f and -0f, which compare equal above, also hash alike.
     */
    override fun hashCode() = (x + 0f).hashCode() + (y + 0f).hashCode()
}
