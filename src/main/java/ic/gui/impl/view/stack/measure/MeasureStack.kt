/*
 * Measures a stack in two passes that share the size variable: first any wrap-content axis of
 * sizeToMeasure is replaced by the largest child extent, then each child is measured against that
 * resolved size. When any axis wraps, measureChild is called twice per child, so it must tolerate
 * repeated calls. The function returns size, so children affect only the wrap-content axes.
 */
package ic.gui.impl.view.stack.measure

import ic.base.throwables.Break
import ic.base.vectors.int32vec2.Int32Vec2Operations

internal fun measureStack (
	sizeToMeasure: Long,
	childrenCount: Int,
	measureChild: (childNumber: Int, sizeToMeasure: Long) -> Long,
	getChildLayoutSize: (childNumber: Int) -> Long,
) : Long {

	var size = sizeToMeasure
	
	if (
		Int32Vec2Operations.getXFromInt32Vec2(sizeToMeasure) == Int.MIN_VALUE ||
		Int32Vec2Operations.getYFromInt32Vec2(sizeToMeasure) == Int.MIN_VALUE
	) {
		// Named arguments pick the overload taking getChildSizeToMeasure; every child is asked to
		// wrap on both axes here.
		val childrenSize = measureChildren(
			childrenCount = childrenCount,
			measureChild = measureChild,
			getChildSizeToMeasure = { Int32Vec2Operations.createInt32Vec2(Int.MIN_VALUE, Int.MIN_VALUE) }
		)

		size = Int32Vec2Operations.createInt32Vec2(
			if (Int32Vec2Operations.getXFromInt32Vec2(size) == Int.MIN_VALUE) {
				Int32Vec2Operations.getXFromInt32Vec2(childrenSize)
			} else Int32Vec2Operations.getXFromInt32Vec2(size),
			if (Int32Vec2Operations.getYFromInt32Vec2(size) == Int.MIN_VALUE) {
				Int32Vec2Operations.getYFromInt32Vec2(childrenSize)
			} else Int32Vec2Operations.getYFromInt32Vec2(size),
		)
	}

	var widestChildWidth = 0
	var highestChildHeight = 0

	for (childNumber in 0 until childrenCount) {
		try {

			val childLayoutSize = getChildLayoutSize(childNumber)
			// Same rules as getChildDimensionToMeasure with size as the container: once
			// (MIN_VALUE, 300) has resolved to (80, 300), a child with layout (MAX_VALUE, 40) is
			// measured at (80, 40).
			val childSizeToMeasure = Int32Vec2Operations.createInt32Vec2(
				when (Int32Vec2Operations.getXFromInt32Vec2(childLayoutSize)) {
					Int.MIN_VALUE -> Int.MIN_VALUE
					Int.MAX_VALUE -> {
						Int32Vec2Operations.getXFromInt32Vec2(size)
					}
					else -> {
						Int32Vec2Operations.getXFromInt32Vec2(childLayoutSize)
					}
				},
				when (Int32Vec2Operations.getYFromInt32Vec2(childLayoutSize)) {
					Int.MIN_VALUE -> Int.MIN_VALUE
					Int.MAX_VALUE -> {
						Int32Vec2Operations.getYFromInt32Vec2(size)
					}
					else -> {
						Int32Vec2Operations.getYFromInt32Vec2(childLayoutSize)
					}
				}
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
			// A Break ends this second pass early.
			break
		}

	}

	Int32Vec2Operations.createInt32Vec2(widestChildWidth, highestChildHeight)
	
	return size

}
