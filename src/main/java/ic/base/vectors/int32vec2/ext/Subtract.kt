/*
 * Subtracts one Int32Vec2 from another component by component, reading and building vectors only
 * through Int32Vec2Operations.
 */
package ic.base.vectors.int32vec2.ext

import ic.base.vectors.int32vec2.Int32Vec2
import ic.base.vectors.int32vec2.Int32Vec2Operations

/**
 * Each component is this vector's minus the argument's, so (5, 3) subtract (2, 7) gives (3, -4).
 */
infix fun Int32Vec2.subtract(int32Vec2: Int32Vec2) =
	Int32Vec2Operations.createInt32Vec2(
		Int32Vec2Operations.getXFromInt32Vec2(this) - Int32Vec2Operations.getXFromInt32Vec2(int32Vec2),
		Int32Vec2Operations.getYFromInt32Vec2(this) - Int32Vec2Operations.getYFromInt32Vec2(int32Vec2)
	)
