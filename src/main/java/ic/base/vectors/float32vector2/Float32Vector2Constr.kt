/*
 * Factory functions that build a ConstantFloat32Vector2 from pairs of float, int or double values.
 */
package ic.base.vectors.float32vector2

fun Float32Vector2(x: Float, y: Float): Float32Vector2 {
    return ConstantFloat32Vector2(x, y)
}

/**
 * Large ints round to the nearest float, for example 16777217 becomes 16777216.
 */
fun Float32Vector2(x: Int, y: Int): Float32Vector2 {
    return ConstantFloat32Vector2(x = x.toFloat(), y = y.toFloat())
}

/**
 * Doubles are narrowed to Float, so extra precision is lost and values beyond Float range become
 * infinity.
 */
fun Float32Vector2(x: Double, y: Double): Float32Vector2 {
    return ConstantFloat32Vector2(x = x.toFloat(), y = y.toFloat())
}
