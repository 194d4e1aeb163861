/*
 * Derives the size a stack child is measured at, per axis, through getChildDimensionToMeasure:
 * wrap stays wrap, match parent takes the stack's value, and fixed values pass through.
 */
package ic.gui.impl.view.stack.measure

import ic.base.vectors.int32vec2.Int32Vec2Operations

internal fun getChildSizeToMeasure(
	stackSize: Long,
	childLayoutSize: Long
) : Long {

	return Int32Vec2Operations.createInt32Vec2 (
		getChildDimensionToMeasure(
			Int32Vec2Operations.getXFromInt32Vec2(stackSize),
			Int32Vec2Operations.getXFromInt32Vec2(childLayoutSize)
		),
		getChildDimensionToMeasure(
			Int32Vec2Operations.getYFromInt32Vec2(stackSize),
			Int32Vec2Operations.getYFromInt32Vec2(childLayoutSize)
		)
	)

}
