package ic.base.vectors.float32vector2

inline fun Float32Vector2 (
    x: Float,
    y: Float
): Float32Vector2 {
    return ConstantFloat32Vector2(x, y)
}
/**
 * Int coordinates go straight to the ConstantFloat32Vector2 overload that takes Int values.
 */
inline fun Float32Vector2 (
    x: Int,
    y: Int
): Float32Vector2 {
    return ConstantFloat32Vector2(x, y)
}
