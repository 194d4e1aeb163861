/*
 * Stack layout in which every child overlaps in the same area, so its intrinsic minimum size is
 * the widest child by the tallest child. Each dp size becomes pixels through the screen density
 * factor and is truncated. An infinite size asks the child to measure itself for the given
 * container height or width. An empty stack has no size: the EmptyException is caught inside the
 * same method and thrown again as a RuntimeException with no message.
 */
package ic.gui.view.group.stack

import ic.base.throwables.EmptyException
import ic.gui.dim.dp.screenDensityFactor
import ic.gui.view.group.ViewGroup

interface StackView : ViewGroup {

	// Widest child; fails when there are no children
	override fun getIntrinsicMinWidthInPx (containerHeight: Int) : Int {
		try {
			var isAnyChild = false
			var maxWidthPx = Int.MIN_VALUE
			children.forEach { child ->
				val widthDp = child.widthDp
				// For example, children of 30 dp and 50 dp at a factor of 2.0 give 60 px and 100
				// px, so the result is 100.
				val widthPx = when {
					widthDp == Float.NEGATIVE_INFINITY || widthDp == Float.POSITIVE_INFINITY -> child.getIntrinsicMinWidthInPx(containerHeight)
					widthDp == Float.NEGATIVE_INFINITY -> Int.MIN_VALUE
					widthDp == Float.POSITIVE_INFINITY -> Int.MAX_VALUE
					else -> (widthDp * screenDensityFactor).toInt()
				}
				if (isAnyChild) {
					if (widthPx > maxWidthPx) maxWidthPx = widthPx
				} else {
					isAnyChild = true
					maxWidthPx = widthPx
				}
			}
			if (!isAnyChild) throw EmptyException
			return maxWidthPx
		} catch (e: EmptyException) {
			throw RuntimeException()
		}
	}

	// Tallest child; fails when there are no children
	override fun getIntrinsicMinHeightInPx (containerWidth: Int) : Int {
		try {
			var isAnyChild = false
			var maxHeightPx = Int.MIN_VALUE
			children.forEach { child ->
				val heightDp = child.heightDp
				// Infinite heights of either sign take the child's own minimum for the same
				// container width.
				val heightPx = when {
					heightDp == Float.NEGATIVE_INFINITY || heightDp == Float.POSITIVE_INFINITY -> child.getIntrinsicMinHeightInPx(containerWidth)
					heightDp == Float.NEGATIVE_INFINITY -> Int.MIN_VALUE
					heightDp == Float.POSITIVE_INFINITY -> Int.MAX_VALUE
					else -> (heightDp * screenDensityFactor).toInt()
				}
				if (isAnyChild) {
					if (heightPx > maxHeightPx) maxHeightPx = heightPx
				} else {
					isAnyChild = true
					maxHeightPx = heightPx
				}
			}
			if (!isAnyChild) throw EmptyException
			return maxHeightPx
		} catch (e: EmptyException) {
			throw RuntimeException()
		}
	}

}
