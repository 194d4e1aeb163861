/*
 * Scope given to each slide item's view builder, which exposes its item and its slide phase.
 */
package ic.gui.view.hslide

import ic.gui.scope.GuiScope

interface SlideItemViewScope<out ItemState: Any>: GuiScope {

	/**
	 *
	 *  | item_1 | item_2 | item_3 |
	 *  -1       0                 1
	 *
	 */
	val itemSlidePhase: Float

	val thisItem: ItemState

}
