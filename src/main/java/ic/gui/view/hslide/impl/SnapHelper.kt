/*
 * Extends PagerSnapHelper to report the currently snapped adapter position and to smooth-scroll to
 * a given index with the helper's own scroller.
 */
package ic.gui.view.hslide.impl

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper

import ic.gui.view.hslide.AndroidHorizontalSlideView

internal class SnapHelper (private val hSlideView: AndroidHorizontalSlideView<*>) : PagerSnapHelper() {

	private val recyclerView get() = hSlideView.recyclerView

	/**
	 * Returns -1 when there is no layout manager or no snap view.
	 */
	val snapPosition : Int get() =

		hSlideView.recyclerView.layoutManager?.let { layoutManager ->

			findSnapView(layoutManager)?.let { snapView ->

				layoutManager.getPosition(snapView)
			}
		} ?: -1

	fun snap (index: Long) {

		// Negative indexes are ignored. The cast below fails if the layout manager isn't a
		// LinearLayoutManager.
		if (index >= 0) {

			val layoutManager = hSlideView.recyclerView.layoutManager as LinearLayoutManager

			createScroller(layoutManager)?.let { scroller ->

				scroller.targetPosition = index.toInt()

				layoutManager.startSmoothScroll(scroller)
			}
		}
	}
}
