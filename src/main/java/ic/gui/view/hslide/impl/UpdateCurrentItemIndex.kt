/*
 * Copies the snap position into actualItemIndex and fires onCurrentItemChanged only when the index
 * actually changes.
 */
package ic.gui.view.hslide.impl

import ic.gui.view.hslide.AndroidHorizontalSlideView

internal fun AndroidHorizontalSlideView<*>.updateCurrentItemIndex() {

	snapHelper?.snapPosition?.takeIf { it >= 0 }?.also {

		it.toLong().takeIf { it != actualItemIndex }?.also {

			actualItemIndex = it

			onCurrentItemChanged(currentItemIndex)
		}
	}
}
