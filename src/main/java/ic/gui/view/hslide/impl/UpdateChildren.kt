/*
 * Refreshes the view of every child currently attached to the RecyclerView, skipping children that
 * have no view holder.
 */
package ic.gui.view.hslide.impl

import ic.gui.view.hslide.AndroidHorizontalSlideView

internal fun <ItemState : Any> AndroidHorizontalSlideView<ItemState>.implementUpdateChildren() {

	for (index in 0 until recyclerView.childCount) {

		val child = recyclerView.getChildAt(index)
		val holder = recyclerView.getChildViewHolder(child) ?: continue

		(holder as ViewHolder<ItemState>).view.update()
	}
}
