package ic.base.vectors.float32vec2

inline val Float32Vec2.x : Float get() = Float32Vec2Operations.getXFromFloat32Vec2(this)

inline val Float32Vec2.y : Float get() = Float32Vec2Operations.getYFromFloat32Vec2(this)

/** Packs this as x with the given y: 1f withY 2f. */
inline infix fun Float.withY (y: Float) : Float32Vec2 = Float32Vec2Operations.createFloat32Vec2(this, y)
