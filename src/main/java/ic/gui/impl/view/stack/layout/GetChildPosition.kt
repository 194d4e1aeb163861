/*
 * Places a child inside a stack by splitting both sizes and the Float32Vec2 gravity into x and y,
 * positioning each axis on its own with the Int overload, then repacking the two offsets.
 */
package ic.gui.impl.view.stack.layout

import ic.base.vectors.float32vec2.Float32Vec2Operations
import ic.base.vectors.int32vec2.Int32Vec2Operations

internal inline fun getChildPosition (
	stackSize: Long,
	childSize: Long,
	gravity: Long
) : Long {

	return Int32Vec2Operations.createInt32Vec2 (
		getChildPosition(
			Int32Vec2Operations.getXFromInt32Vec2(stackSize),
			Int32Vec2Operations.getXFromInt32Vec2(childSize),
			Float32Vec2Operations.getXFromFloat32Vec2(gravity)
		),
		getChildPosition(
			Int32Vec2Operations.getYFromInt32Vec2(stackSize),
			Int32Vec2Operations.getYFromInt32Vec2(childSize),
			Float32Vec2Operations.getYFromFloat32Vec2(gravity)
		)
	)

}
