package ic.base.vectors.int32vec2

inline val Int32Vec2.x : Int get() = Int32Vec2Operations.getXFromInt32Vec2(this)

inline val Int32Vec2.y : Int get() = Int32Vec2Operations.getYFromInt32Vec2(this)

/** Packs this as x with the given y: 1 withY 2. */
inline infix fun Int.withY (y: Int) : Int32Vec2 = Int32Vec2Operations.createInt32Vec2(this, y)
