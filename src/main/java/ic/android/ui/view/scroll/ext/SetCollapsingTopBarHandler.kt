/*
 * Turns scrolling of a VerticalScrollView into a top-bar collapse phase clamped to 0..1 and
 * reports it on every scroll event; the returned Cancelable is the one listenScroll gives back.
 */
package ic.android.ui.view.scroll.ext

import ic.android.ui.view.scroll.VerticalScrollView
import ic.interfaces.cancelable.Cancelable

fun VerticalScrollView.setCollapsingTopBarHandler (

	topBarHeightPx: Float,
	setTopBarCollapsePhase: (Float) -> Unit

): Cancelable {

	var topBarCollapsePhase = 0f

	// Starting at 0 makes the first event's delta the full scroll position.
	var previousScrollPositionPx = 0

	return listenScroll { scrollPositionPx ->

		val scrollDeltaY = scrollPositionPx - previousScrollPositionPx

		// Only the change in position counts, so scrolling back up expands the bar from anywhere;
		// with a 100 px bar, a move from 40 to 70 adds 0.3.
		topBarCollapsePhase += scrollDeltaY / topBarHeightPx

		topBarCollapsePhase = when {
			topBarCollapsePhase < 0 -> 0f
			topBarCollapsePhase > 1 -> 1f
			else -> topBarCollapsePhase
		}

		setTopBarCollapsePhase(topBarCollapsePhase)

		previousScrollPositionPx = scrollPositionPx
	}

}
