/*
 * Ties top and bottom bar elevations to the scroll state of a VerticalListView. Both values are
 * recomputed after every scroll action and every layout change, and each is passed in pixels to
 * its callback. The dp overload converts its limits to pixels and forwards them. updateElevations
 * clamps each elevation to 0..max.
 */
package ic.android.ui.view.list.ext

import ic.android.system.screenDensityFactor
import ic.android.ui.view.list.VerticalListView
import ic.android.ui.view.list.impl.getEntry
import ic.base.vectors.int32vector2.ConstantInt32Vector2
import ic.base.vectors.int32vector2.Int32Vector2

fun VerticalListView.setDecorElevationHandler(
	maxTopBarElevationPx: Int,
	setTopBarElevationPx: (Int) -> Unit = { },
	maxBottomBarElevationPx: Int,
	setBottomBarElevationPx: (Int) -> Unit = { }
) {
	setOnScrollAction {
		updateElevations(setTopBarElevationPx, this, maxTopBarElevationPx, setBottomBarElevationPx, maxBottomBarElevationPx)
	}
	// Layout changes can move items without any scroll, so elevations are refreshed here as well.
	addOnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
		val size: Int32Vector2 = ConstantInt32Vector2(right - left, bottom - top)
		updateElevations(setTopBarElevationPx, this, maxTopBarElevationPx, setBottomBarElevationPx, maxBottomBarElevationPx)
	}
}

fun VerticalListView.setDecorElevationHandler(
	maxTopBarElevationDp: Float = 8F,
	setTopBarElevationPx: (Int) -> Unit = { },
	maxBottomBarElevationDp: Float = 16F,
	setBottomBarElevationPx: (Int) -> Unit = { }
) = setDecorElevationHandler(
	maxTopBarElevationPx = (maxTopBarElevationDp * screenDensityFactor).toInt(),
	setTopBarElevationPx = setTopBarElevationPx,
	maxBottomBarElevationPx = (maxBottomBarElevationDp * screenDensityFactor).toInt(),
	setBottomBarElevationPx = setBottomBarElevationPx
)

private fun updateElevations(
	setTopBarElevationPx: (Int) -> Unit,
	view: VerticalListView,
	maxTopBarElevationPx: Int,
	setBottomBarElevationPx: (Int) -> Unit,
	maxBottomBarElevationPx: Int
) {
	setTopBarElevationPx(view.run {
		// How far the first item has been scrolled above the top padding
		val scrolledPx = -firstItemPositionRelativeToPaddingPx
		// With a max of 22, a first item at -5 gives 5, at -40 gives 22, and at +10 (pulled below
		// the padding) gives 0.
		when {
			scrolledPx < 0 -> 0
			scrolledPx <= maxTopBarElevationPx -> scrolledPx
			else -> maxTopBarElevationPx
		}
	})

	setBottomBarElevationPx(view.run {
		// How far the last item reaches below the bottom padding, clamped to 0..max the same way.
		// Items past the measured ones lie further below, so they give the max.
		if (firstInvisibleWithinThresholdItemIndex < itemsField.length) return@run maxBottomBarElevationPx
		// Start at the top edge of the first visible item and add the height of every measured
		// item from it onward, which gives the bottom edge of the measured content.
		var bottomPx = paddingTop + firstVisibleWithinPaddingItemPositionRelativeToPaddingPx
		for (index in firstVisibleWithinPaddingItemIndexField until firstInvisibleWithinThresholdItemIndex) {
			// toApplyState is false, so this read-only pass changes no controller's index.
			bottomPx += getEntry(index, toApplyState = false).view.measuredHeight
		}
		// Example: measuredHeight 800 and paddingBottom 50 put the content limit at 750, so a
		// bottomPx of 760 gives belowPx 10.
		val belowPx = bottomPx - (measuredHeight - paddingBottom)
		when {
			belowPx < 0 -> 0
			belowPx <= maxBottomBarElevationPx -> belowPx
			else -> maxBottomBarElevationPx
		}
	})
}
