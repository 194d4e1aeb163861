/*
 * Row layout whose intrinsic minimum size lines its children up horizontally: the width is the sum
 * of the child widths and the height is the tallest child. Finite dp sizes become truncated pixels
 * through the screen density factor. An infinite size asks the child for its own intrinsic
 * minimum.
 */
package ic.gui.view.group.row

import ic.base.throwables.EmptyException
import ic.gui.dim.dp.screenDensityFactor
import ic.gui.view.group.ViewGroup

interface RowView : ViewGroup {

	// Sum of the children's widths
	override fun getIntrinsicMinWidthInPx (containerHeight: Int) : Int {
		// An empty row has width 0. For example, 10 dp and 20 dp children at a factor of 2.0 sum
		// to 60 px.
		var sumWidthPx = 0
		children.forEach { child ->
			val widthDp = child.widthDp
			sumWidthPx += when {
				widthDp == Float.NEGATIVE_INFINITY || widthDp == Float.POSITIVE_INFINITY -> child.getIntrinsicMinWidthInPx(containerHeight)
				widthDp == Float.NEGATIVE_INFINITY -> Int.MIN_VALUE
				widthDp == Float.POSITIVE_INFINITY -> Int.MAX_VALUE
				else -> (widthDp * screenDensityFactor).toInt()
			}
		}
		return sumWidthPx
	}

	// Tallest child; fails when there are no children
	override fun getIntrinsicMinHeightInPx (containerWidth: Int) : Int {
		try {
			var isAnyChild = false
			var maxHeightPx = Int.MIN_VALUE
			children.forEach { child ->
				val heightDp = child.heightDp
				val heightPx = when {
					heightDp == Float.NEGATIVE_INFINITY || heightDp == Float.POSITIVE_INFINITY -> child.getIntrinsicMinHeightInPx(containerWidth)
					heightDp == Float.NEGATIVE_INFINITY -> Int.MIN_VALUE
					heightDp == Float.POSITIVE_INFINITY -> Int.MAX_VALUE
					else -> (heightDp * screenDensityFactor).toInt()
				}
				// The first child replaces the Int.MIN_VALUE start, so the result is always the
				// size of a real child.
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
