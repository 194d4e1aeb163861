package ic.base.vectors.int32vec2

/**
 * Two Int32 values packed in one Int64 (see Int32Vec2Operations), so a vector takes no allocation.
 */
typealias Int32Vec2 = Long

inline fun Int32Vec2 (x: Int, y: Int) : Int32Vec2 = Int32Vec2Operations.createInt32Vec2(x, y)
