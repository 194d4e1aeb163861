package ic.base.vectors.float32vector2

inline fun Float32Vector2 (
    x: Float,
    y: Float
): Float32Vector2 {
    return ConstantFloat32Vector2(x, y)
}
/**
 * Int coordinates are converted to Float for ConstantFloat32Vector2, which takes Float values only.
 */
inline fun Float32Vector2 (
    x: Int,
    y: Int
): Float32Vector2 {
    return ConstantFloat32Vector2(x.toFloat(), y.toFloat())
}
