/*
 * Each function replaces the view's scroll change listener with one that reports the new offset.
 * toCallAtOnce also reports the current offset right away.
 */
package ic.android.ui.view.scroll.ext

import android.widget.ScrollView

import ic.gui.dim.dp.screenDensityFactor

fun ScrollView.setOnScrollAction(
	toCallAtOnce: Boolean = false,
	onScrollAction: (scrollPositionPx: Int) -> Unit
) {
	setOnScrollChangeListener { _, _, scrollY, _, _ ->
		onScrollAction(scrollY)
	}
	if (toCallAtOnce) onScrollAction(scrollY)
}

/**
 * Same as setOnScrollAction, but reports the offset in dp, which is the pixels divided by the
 * density factor.
 */
fun ScrollView.setOnScrollActionDp(
	toCallAtOnce: Boolean = false,
	onScroll: (scrollPositionDp: Float) -> Unit
) {
	setOnScrollChangeListener { _, _, scrollY, _, _ ->
		onScroll(scrollY / screenDensityFactor)
	}
	if (toCallAtOnce) onScroll(scrollY / screenDensityFactor)
}
