/*
 * Measures each child in index order against a size derived from measuredSize and that child's
 * layout size, one axis at a time through getChildDimensionToMeasure, and hands that size to
 * measureChild.
 */
package ic.gui.impl.view.stack.measure

import ic.base.throwables.Break
import ic.base.vectors.int32vec2.Int32Vec2Operations

internal fun measureChildren(
	measuredSize: Long,
	childrenCount: Int,
	measureChild: (childNumber: Int, sizeToMeasure: Long) -> Long,
	getChildLayoutSize: (childNumber: Int) -> Long
) {

	var widestChildWidth = 0
	var highestChildHeight = 0

	for (childNumber in 0 until childrenCount) {
		try {
			val childLayoutSize = getChildLayoutSize(childNumber)
			// E.g. measuredSize (200, 300) with layout size (MAX_VALUE, 40) asks for (200, 40); a
			// MIN_VALUE axis stays MIN_VALUE, meaning wrap content.
			val childSizeToMeasure = Int32Vec2Operations.createInt32Vec2(
				getChildDimensionToMeasure(
					Int32Vec2Operations.getXFromInt32Vec2(measuredSize),
					Int32Vec2Operations.getXFromInt32Vec2(childLayoutSize)
				),
				getChildDimensionToMeasure(
					Int32Vec2Operations.getYFromInt32Vec2(measuredSize),
					Int32Vec2Operations.getYFromInt32Vec2(childLayoutSize)
				)
			)
			val childSize = measureChild(childNumber, childSizeToMeasure)
			val childWidth = Int32Vec2Operations.getXFromInt32Vec2(childSize)
			val childHeight = Int32Vec2Operations.getYFromInt32Vec2(childSize)

			if (childWidth > widestChildWidth) {
				widestChildWidth = childWidth
			}

			if (childHeight > highestChildHeight) {
				highestChildHeight = childHeight
			}
		} catch (breakSignal: Break) {
			// A Break from any callback stops the loop, so later children are not measured.
			break
		}

	}

	Int32Vec2Operations.createInt32Vec2(widestChildWidth, highestChildHeight)
}
