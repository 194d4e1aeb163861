/*
 * Column layout whose intrinsic minimum size stacks its children vertically: the width is the
 * widest child and the height is the sum of the child heights. A finite dp size is turned into
 * pixels with the screen density factor. An infinite size makes the child measure itself against
 * the same container dimension.
 */
package ic.gui.view.group.column

import ic.base.throwables.EmptyException
import ic.gui.dim.dp.screenDensityFactor
import ic.gui.view.group.ViewGroup

interface ColumnView : ViewGroup {

	// Widest child; fails when there are no children
	override fun getIntrinsicMinWidthInPx (containerHeight: Int) : Int {
		try {
			var isAnyChild = false
			var maxWidthPx = Int.MIN_VALUE
			children.forEach { child ->
				val widthDp = child.widthDp
				// A size of either infinity defers to the child. Otherwise the size is truncated,
				// so 12.5 dp at a factor of 1.5 gives 18 px.
				val widthPx = when {
					widthDp == Float.NEGATIVE_INFINITY || widthDp == Float.POSITIVE_INFINITY -> child.getIntrinsicMinWidthInPx(containerHeight)
					widthDp == Float.NEGATIVE_INFINITY -> Int.MIN_VALUE
					widthDp == Float.POSITIVE_INFINITY -> Int.MAX_VALUE
					else -> (widthDp * screenDensityFactor).toInt()
				}
				// The first child seeds the maximum, so a single child with a negative width is
				// returned as is.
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

	// Sum of the children's heights
	override fun getIntrinsicMinHeightInPx (containerWidth: Int) : Int {
		// Starting from 0 means a column with no children gets height 0. Int addition wraps and is
		// not clamped.
		var sumHeightPx = 0
		children.forEach { child ->
			val heightDp = child.heightDp
			sumHeightPx += when {
				heightDp == Float.NEGATIVE_INFINITY || heightDp == Float.POSITIVE_INFINITY -> child.getIntrinsicMinHeightInPx(containerWidth)
				heightDp == Float.NEGATIVE_INFINITY -> Int.MIN_VALUE
				heightDp == Float.POSITIVE_INFINITY -> Int.MAX_VALUE
				else -> (heightDp * screenDensityFactor).toInt()
			}
		}
		return sumHeightPx
	}


	var animateLayoutChanges: Boolean

}
