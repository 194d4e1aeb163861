package ic.gui.view.hslide.impl

import androidx.recyclerview.widget.RecyclerView

import ic.gui.view.hslide.AndroidHorizontalSlideView

internal class OnScrollListener <Item : Any> (
	private val slideView: AndroidHorizontalSlideView<Item>
) : RecyclerView.OnScrollListener() {

	private val positionPxBuffer = IntArray(2)

	override fun onScrolled (recyclerView: RecyclerView, dx: Int, dy: Int) {

		for (index in 0 until recyclerView.childCount) {

			val child       = recyclerView.getChildAt(index)
			// The cast is unchecked, so holders must come from Adapter.
			val holder      = (recyclerView.getChildViewHolder(child) ?: continue) as ViewHolder<Item>
			val itemReceive = holder.itemViewScope

			// Both locations are in window coordinates, so their difference is the child's offset
			// inside the RecyclerView.
			recyclerView.getLocationInWindow(positionPxBuffer)
			val viewLeft = positionPxBuffer[0]

			child.getLocationInWindow(positionPxBuffer)
			val childOffset = positionPxBuffer[0] - viewLeft

			val childW = child.measuredWidth
			val parentW = recyclerView.measuredWidth

			// With parent 1000 and child 600, start is 200 and end is 800. Offset 200 gives 0, 800
			// gives 1 and -400 gives -1, because nothing is clamped.
			val scrollStart = (parentW - childW) / 2
			val scrollEnd   = childW + scrollStart

			// 0 when the child is centered, 1 when it is shifted right by its own width
			val progress = scrollEnd.toFloat().let { end ->

				scrollStart.toFloat().let { start -> if (end == start) 0f
				else (childOffset - start) / (end - start)

				}
			}

			itemReceive.slidePhase = progress

			holder.view.update()
		}

		slideView.updateCurrentItemIndex()
	}

	override fun onScrollStateChanged (recyclerView: RecyclerView, newState: Int) {

		if (newState == RecyclerView.SCROLL_STATE_IDLE) {

			// Once scrolling settles, later scrolls are treated as user scrolls again.
			slideView.scrollingByUser = true
		}
	}
}
