package ic.android.ui.view.list.impl

import ic.android.ui.view.control.list.HandlingTranslationZ
import ic.android.ui.view.list.VerticalListView
import ic.android.ui.view.list.VerticalListView.Entry

internal fun VerticalListView.layoutChild(
	widthPx: Int,
	heightPx: Int,
	entry: Entry,
	viewHeightPx: Int,
	viewPositionPx: Int
) {
	entry.view.layout(0, viewPositionPx, widthPx, viewPositionPx + viewHeightPx)

	// Relative position of the child within the list below its top padding, 0 at the top
	val relativePositionPx = viewPositionPx - paddingTop
	val availableHeightPx = (heightPx - paddingTop).toFloat()
	// A zero available height would divide by zero, so it maps to position 0.
	val relativePosition = if (availableHeightPx == 0F) 0F else relativePositionPx / availableHeightPx

	// Children in the upper half get shifted by the pull-to-refresh offset, fading out towards the middle
	val pullToRefreshFactor = 1F - (relativePosition / 0.5F).coerceIn(0F, 1F)

	// E.g. relative position 0.25 gives factor 0.5, so half the pull offset; from 0.5 down it is
	// 0.
	val translationPx = pullToRefreshPositionPxField * pullToRefreshFactor

	entry.view.run {
		setTranslationY(translationPx)
		// The same offset is used for Z, so shifted children draw above unshifted ones.
		setTranslationZ(translationPx)
	}

	(entry.itemController as? HandlingTranslationZ)?.setTranslationZPx(translationPx / 4)
}
