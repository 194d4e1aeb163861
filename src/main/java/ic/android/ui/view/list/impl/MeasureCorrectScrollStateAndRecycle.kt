package ic.android.ui.view.list.impl

import ic.android.ui.view.list.VerticalListView

/**
 * Measures the items that fill the padded height from the first visible one, keeps the content
 * within its bounds (no gap below the last item or above the first), measures the items within
 * the thresholds and recycles the entries of all other items.
 */
internal fun VerticalListView.measureCorrectScrollStateAndRecycle(
	topVisibilityThresholdPx: Float,
	bottomVisibilityThresholdPx: Float
) {
	val heightPx = measuredHeight
	val itemsCount = itemsField.length.toInt()

	var y = paddingTop + firstVisibleWithinPaddingItemPositionRelativeToPaddingPx
	var i = firstVisibleWithinPaddingItemIndexField

	while (i < itemsCount && y < heightPx - paddingBottom) {
		y += measureChild(i)
		// An item ending at or above the top padding is scrolled past.
		if (y <= paddingTop) {
			firstVisibleWithinPaddingItemIndexField = i + 1
			firstVisibleWithinPaddingItemPositionRelativeToPaddingPx = -paddingTop + y
		}
		i++
	}

	// The last item ends above the bottom padding: the content moves down by the gap.
	if (i == itemsCount && y < heightPx - paddingBottom) {
		val deltaPx = y - (heightPx - paddingBottom)
		firstVisibleWithinPaddingItemPositionRelativeToPaddingPx -= deltaPx
		continuousScrollPositionPxField += deltaPx
	}

	// A gap above the first visible item is filled with earlier items, down to index 0, where the
	// content is pinned to the top padding.
	while (firstVisibleWithinPaddingItemPositionRelativeToPaddingPx > 0) {
		if (firstVisibleWithinPaddingItemIndexField != 0) {
			firstVisibleWithinPaddingItemIndexField -= 1
			firstVisibleWithinPaddingItemPositionRelativeToPaddingPx -= measureChild(firstVisibleWithinPaddingItemIndexField)
		} else {
			val deltaPx = firstVisibleWithinPaddingItemPositionRelativeToPaddingPx
			firstVisibleWithinPaddingItemPositionRelativeToPaddingPx = 0
			continuousScrollPositionPxField += deltaPx
			y -= deltaPx
			break
		}
	}

	// Pinning to the top may have freed room at the bottom.
	while (i < itemsCount && y < heightPx - paddingBottom) {
		y += measureChild(i)
		i++
	}

	alsoMeasureWithinTopThreshold(
		topVisibilityThresholdPx = topVisibilityThresholdPx,
		firstVisibleWithinPaddingItemIndex = firstVisibleWithinPaddingItemIndexField,
		firstVisibleWithinPaddingItemPositionPx = paddingTop + firstVisibleWithinPaddingItemPositionRelativeToPaddingPx
	)

	alsoMeasureWithinBottomThreshold(
		bottomVisibilityThresholdPx = bottomVisibilityThresholdPx,
		itemsCount = itemsCount,
		heightPx = heightPx,
		firstInvisibleWithinPaddingItemIndex = i,
		firstInvisibleWithinPaddingItemPositionPx = y
	)

	// Entries of items outside the threshold range go back to the recycler.
	recycler.recycle { item ->
		for (index in firstVisibleWithinThresholdItemIndex until firstInvisibleWithinThresholdItemIndex) {
			if (itemsField[index] == item) return@recycle true
		}
		false
	}
}
