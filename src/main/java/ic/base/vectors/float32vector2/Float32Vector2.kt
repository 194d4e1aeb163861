/*
 * Two-float vector interface, with one shared zero vector built once in the companion.
 */
package ic.base.vectors.float32vector2

@Deprecated("To remove")
interface Float32Vector2 {

    val x: Float
    val y: Float

    companion object {
        val ZERO: Float32Vector2 = ConstantFloat32Vector2(0f, 0f)
    }
}
