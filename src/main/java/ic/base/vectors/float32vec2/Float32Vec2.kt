package ic.base.vectors.float32vec2

/**
 * Two Float32 values packed in one Int64 (see Float32Vec2Operations), so a vector takes no allocation.
 */
typealias Float32Vec2 = Long

/**
 * Packing is left to Float32Vec2Operations; the name lets callers write Float32Vec2(x, y).
 */
inline fun Float32Vec2 (x: Float, y: Float): Float32Vec2 = Float32Vec2Operations.createFloat32Vec2(x, y)
