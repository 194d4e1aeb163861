/*
 * Moves the slide view to an item. It either animates through the snap helper or jumps at once.
 * After a jump it posts a follow-up that finds the holder and shifts items narrower than
 * MATCH_PARENT toward the centre.
 */
package ic.gui.view.hslide.impl

import ic.gui.view.hslide.AndroidHorizontalSlideView

internal fun <ItemState : Any> AndroidHorizontalSlideView<ItemState>.scrollToTarget(
	index       : Long,
	toAnimate   : Boolean
) {
	if (toAnimate) snapHelper?.snap(index) else {

		recyclerView.scrollToPosition(index.toInt())

		post {

			val holder = recyclerView.findViewHolderForAdapterPosition(index.toInt()) ?: return@post

			// Center items that don't fill the whole width
			if (holder.itemView.layoutParams.width != -1) {

				recyclerView.scrollBy(
					(measuredWidth - holder.itemView.measuredWidth) / 2, 0
				)
			}
		}
	}
}
