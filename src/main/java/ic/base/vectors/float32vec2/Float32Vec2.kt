package ic.base.vectors.float32vec2

/**
 * Packing is left to Float32Vec2Operations; the name lets callers write Float32Vec2(x, y).
 */
inline fun Float32Vec2 (x: Float, y: Float): Float32Vec2 = Float32Vec2Operations.createFloat32Vec2(x, y)
