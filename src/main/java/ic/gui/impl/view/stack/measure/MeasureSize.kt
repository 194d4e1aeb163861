/*
 * Resolves a stack's size: children are measured only when an axis is wrap content
 * (Int.MIN_VALUE), and fixed or match-parent values are returned as given.
 */
package ic.gui.impl.view.stack.measure

import ic.base.vectors.int32vec2.Int32Vec2Operations

internal fun measureSize(
	sizeToMeasure: Long,
	childrenCount: Int,
	measureChild: (childNumber: Int, sizeToMeasure: Long) -> Long
): Long {

	if (
		Int32Vec2Operations.getXFromInt32Vec2(sizeToMeasure) == Int.MIN_VALUE ||
		Int32Vec2Operations.getYFromInt32Vec2(sizeToMeasure) == Int.MIN_VALUE
	) {
		// Every child is measured with wrap content on both axes, whatever its own layout size.
		val childrenSize = measureChildren(
			childrenCount = childrenCount,
			measureChild = measureChild,
			getChildSizeToMeasure = { Int32Vec2Operations.createInt32Vec2(Int.MIN_VALUE, Int.MIN_VALUE) }
		)

		// E.g. (MIN_VALUE, 300) with children measuring 50x20 and 80x10 gives (80, 300).
		return Int32Vec2Operations.createInt32Vec2(
			if (Int32Vec2Operations.getXFromInt32Vec2(sizeToMeasure) == Int.MIN_VALUE) {
				Int32Vec2Operations.getXFromInt32Vec2(childrenSize)
			} else Int32Vec2Operations.getXFromInt32Vec2(sizeToMeasure),
			if (Int32Vec2Operations.getYFromInt32Vec2(sizeToMeasure) == Int.MIN_VALUE) {
				Int32Vec2Operations.getYFromInt32Vec2(childrenSize)
			} else Int32Vec2Operations.getYFromInt32Vec2(sizeToMeasure)
		)
	}

	return sizeToMeasure

}
