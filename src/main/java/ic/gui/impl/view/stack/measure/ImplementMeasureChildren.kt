/*
 * Measures children in index order and returns the largest width and the largest height seen,
 * which may come from different children.
 */
package ic.gui.impl.view.stack.measure

import ic.base.throwables.Break
import ic.base.vectors.int32vec2.Int32Vec2Operations

internal inline fun measureChildren(
	childrenCount: Int,
	getChildSizeToMeasure: (childNumber: Int) -> Long,
	measureChild: (childNumber: Int, sizeToMeasure: Long) -> Long
) : Long {

	// Both maxima start at 0, so zero children or only negative sizes give (0, 0).
	var widestChildWidth = 0
	var highestChildHeight = 0

	for (childNumber in 0 until childrenCount) {
		try {
			val childSizeToMeasure = getChildSizeToMeasure(childNumber)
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
			// A Break from either callback ends the loop; the result covers only the children
			// measured before it.
			break
		}

	}

	return Int32Vec2Operations.createInt32Vec2(widestChildWidth, highestChildHeight)
}
